/*
 * Wraps a title-less confirmation AlertDialog built from a view binding. show wires the OK and
 * Cancel buttons, and OK dismisses the dialog before it runs the caller's callback.
 */
package com.lorveto.flashlight.flashalert.ui.config

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.databinding.DialogCancelConfigBinding
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick

class DialogCancelConfig(private val context: Context) {
    private val binding by lazy { DialogCancelConfigBinding.inflate(LayoutInflater.from(context)) }
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context, R.style.dialog_transparent_width)
            .setView(binding.root)
            .create()
    }

    /**
     * Reading dialog.window forces both lazy values, so the binding and the dialog are built at
     * construction and the title feature is requested before any show.
     */
    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    val isShowing get() = dialog.isShowing

    fun hide() = dialog.dismiss()

    fun show(onClickOK: () -> Unit) {
        dialog.setCancelable(false)

        binding.btnOK.setOnSafeClick {
            hide()
            onClickOK.invoke()
        }
        binding.btnCancel.setOnSafeClick {
            hide()
        }

        if (!dialog.isShowing) dialog.show()
    }
}
