/*
 * Wraps a title-less prompt AlertDialog built from a view binding. show sets whether it can be
 * cancelled and binds a close button and a settings button, each of which dismisses the dialog
 * before it runs its optional callback.
 */
package com.lorveto.flashlight.flashalert.ui.config

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.databinding.DialogNotificationListenerPermissionBinding
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick

class DialogNotificationListenerPermission(private val context: Context) {
    private val binding by lazy { DialogNotificationListenerPermissionBinding.inflate(LayoutInflater.from(context)) }
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context, R.style.dialog_transparent_width)
            .setView(binding.root)
            .create()
    }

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
        // A null cancelAble makes the dialog non-cancelable. With the default true, back or an
        // outside touch can dismiss it, but that path never runs onCloseDialog.
        dialog.setCancelable(cancelAble ?: false)

        // Both listeners are set again on every show call, so the callbacks passed most recently
        // replace the earlier ones.
        binding.btnClose.setOnSafeClick {
            hide()
            onCloseDialog?.invoke()
        }
        binding.btnGoSetting.setOnSafeClick {
            hide()
            onClickSetting?.invoke()
        }

        if (!dialog.isShowing) dialog.show()
    }
}
