/*
 * Builds and shows a title-less AlertDialog from a view binding, with close and go-to-settings
 * buttons. Each button dismisses the dialog and then runs the optional callback that was passed to
 * the latest show call.
 */
package com.lorveto.flashlight.flashalert.ui.config

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.databinding.DialogReadPhonePermissionBinding
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick

class DialogReadPhonePermission(private val context: Context) {
    private val binding by lazy { DialogReadPhonePermissionBinding.inflate(LayoutInflater.from(context)) }
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context, R.style.dialog_transparent_width)
            .setView(binding.root)
            .create()
    }

    /**
     * Touching dialog.window creates the lazy dialog and binding right away, so FEATURE_NO_TITLE
     * is requested before the dialog is first shown.
     */
    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    val isShowing get() = dialog.isShowing

    fun hide() = dialog.dismiss()

    fun show(
        cancelAble: Boolean? = true,
        onClickSetting: (() -> Unit)? = null,
        onCloseDialog: (() -> Unit)? = null,
    ) {
        dialog.setCancelable(cancelAble ?: false)

        binding.btnClose.setOnSafeClick {
            hide()
            onCloseDialog?.invoke()
        }
        binding.btnGoSetting.setOnSafeClick {
            hide()
            onClickSetting?.invoke()
        }

        // The isShowing check stops a repeat show call from showing an open dialog again, but that
        // call still rebinds the buttons and resets cancelability.
        if (!dialog.isShowing) dialog.show()
    }
}
