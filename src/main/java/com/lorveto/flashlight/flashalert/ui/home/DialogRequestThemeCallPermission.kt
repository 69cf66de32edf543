/*
 * Shows a dialog with four switches for the permissions the call theme needs, and tracks them
 * until all are granted. The caller opens it with show, passing one request action per switch, and
 * starts the matching system request when a switch is tapped. When the request returns, the caller
 * calls setupView. Each step reads the real state again through bindSwitches. When all four are
 * granted, setupView closes the dialog and runs the action from setOnAllPermissionGranted.
 */
package com.lorveto.flashlight.flashalert.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.databinding.DialogRequestThemeCallPermissionBinding
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.themeCallPermissions
import com.lorveto.flashlight.flashalert.util.ex.showOrGone

class DialogRequestThemeCallPermission(private val context: Context) {
    /**
     * Both the binding and the dialog are lazy, but init forces them because requestFeature reads
     * dialog, which needs binding.root.
     */
    private val binding by lazy { DialogRequestThemeCallPermissionBinding.inflate(LayoutInflater.from(context)) }
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context, R.style.dialog_transparent_width)
            .setView(binding.root)
            .create()
    }
    private var onAllPermissionGranted: (() -> Unit)? = null

    init {
        // requestFeature must run before the dialog first builds its content, hence here and not
        // in show.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    val isShowing get() = dialog.isShowing

    fun hide() = dialog.dismiss()

    fun setOnAllPermissionGranted(action: () -> Unit) {
        onAllPermissionGranted = action
    }

    /**
     * showNote shows the explanations under the switches. A switch tap asks only for a permission
     * still missing; the switches themselves follow the real state.
     */
    fun show(
        showNote: Boolean = false,
        actionCancel: (() -> Unit)? = null,
        actionChangeDefaultPhoneApp: (() -> Unit)? = null,
        actionRequestContact: (() -> Unit)? = null,
        actionRequestOverlay: (() -> Unit)? = null,
        actionRequestAnswerPermission: (() -> Unit)? = null,
    ) {
        listOf(binding.tvDes0, binding.tvDes1, binding.tvDes2, binding.tvDes3).forEach {
            it.showOrGone(showNote)
        }
        // bindSwitches runs on every tap. It undoes the toggle the tap just made and checks the
        // permission, so a tap on a granted permission only sets the switch back on.
        binding.swChangeDialler.setOnSafeClick {
            if (!bindSwitches()[0]) actionChangeDefaultPhoneApp?.invoke()
        }
        binding.swReadContact.setOnSafeClick {
            if (!bindSwitches()[1]) actionRequestContact?.invoke()
        }
        binding.swOverlayApp.setOnSafeClick {
            if (!bindSwitches()[2]) actionRequestOverlay?.invoke()
        }
        binding.swAnswerCall.setOnSafeClick {
            if (!bindSwitches()[3]) actionRequestAnswerPermission?.invoke()
        }
        binding.btnClose.setOnSafeClick {
            hide()
            actionCancel?.invoke()
        }
        // Sets the switches before the dialog appears. Calling show while the dialog is already
        // showing refreshes the switches and listeners without showing it twice.
        bindSwitches()
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Called when a request returns: once all four are granted, the dialog closes and the granted
     * action runs.
     */
    fun setupView() {
        if (bindSwitches().all { it } && dialog.isShowing) {
            hide()
            onAllPermissionGranted?.invoke()
        }
    }

    /**
     * Sets each switch to its permission and returns them in the order dialler, contacts,
     * overlay, answer calls.
     */
    private fun bindSwitches(): List<Boolean> {
        // themeCallPermissions gives four flags in the switch order below; the two must stay in
        // step, e.g. granted[2] drives swOverlayApp.
        val granted = context.themeCallPermissions()
        listOf(
            binding.swChangeDialler, binding.swReadContact, binding.swOverlayApp, binding.swAnswerCall
        ).forEachIndexed { index, sw -> sw.isChecked = granted[index] }
        return granted
    }
}
