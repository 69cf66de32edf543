/*
 * Shows a dialog with switches for the storage permission and the system settings write
 * permission, and tracks them until both are granted. The caller opens it with show and starts the
 * matching request when a switch is tapped. When the request returns, the caller calls updateView.
 * Every step reads the real state again through bindSwitches. Once both count as granted,
 * updateView closes the dialog and runs the action from setOnAllPermissionGranted.
 */
package com.lorveto.flashlight.flashalert.ui.home

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.databinding.DialogRequestWritePermissionBinding
import com.lorveto.flashlight.flashalert.util.ex.hasPermission
import com.lorveto.flashlight.flashalert.util.ex.hasWriteSettingPermission
import com.lorveto.flashlight.flashalert.util.ex.isSdk33
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.showOrGone

class DialogRequestWritePermission(private val context: Context) {
    private val binding by lazy { DialogRequestWritePermissionBinding.inflate(LayoutInflater.from(context)) }
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context, R.style.dialog_transparent_width)
            .setView(binding.root)
            .create()
    }
    private var onAllPermissionGranted: (() -> Unit)? = null

    init {
        // Must run before the dialog first builds its content; touching dialog here also inflates
        // the binding.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    val isShowing get() = dialog.isShowing

    fun hide() = dialog.dismiss()

    fun setOnAllPermissionGranted(action: () -> Unit) {
        onAllPermissionGranted = action
    }

    /**
     * showNote shows the explanations under the switches. A switch tap asks only for a permission
     * still missing; the switches themselves follow the real state. From Android 13 the storage
     * row is hidden: the app writes its ringtone files without that permission there, and Android
     * never grants it to an app of this target.
     */
    fun show(
        showNote: Boolean = false,
        actionRequestWrite: (() -> Unit)? = null,
        actionRequestOpenSetting: (() -> Unit)? = null,
        actionCancel: (() -> Unit)? = null,
    ) {
        binding.tvDes1.showOrGone(showNote)
        binding.tvDes2.showOrGone(showNote)
        binding.tvWriteStorage.showOrGone(!isSdk33())
        binding.swWriteStorage.showOrGone(!isSdk33())
        // Either tap re-reads both permissions, which also undoes the tap's toggle. The switch's
        // own request starts whenever either permission is still missing, whichever one that is.
        binding.swWriteStorage.setOnSafeClick {
            if (!bindSwitches()) actionRequestWrite?.invoke()
        }
        binding.swWriteSetting.setOnSafeClick {
            if (!bindSwitches()) actionRequestOpenSetting?.invoke()
        }
        binding.btnClose.setOnSafeClick {
            hide()
            actionCancel?.invoke()
        }
        bindSwitches()
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Called when a permission request returns: once all that the device grants is granted, the
     * dialog closes and the granted action runs.
     */
    fun updateView() {
        if (bindSwitches() && dialog.isShowing) {
            hide()
            onAllPermissionGranted?.invoke()
        }
    }

    private fun bindSwitches(): Boolean {
        // From Android 13, storage counts as granted, so write settings alone decides the result.
        // For example, on Android 13 with write settings granted, bindSwitches returns true.
        val storage = isSdk33() || context.hasPermission(WRITE_EXTERNAL_STORAGE)
        val writeSetting = hasWriteSettingPermission(context)
        binding.swWriteStorage.isChecked = storage
        binding.swWriteSetting.isChecked = writeSetting
        return storage && writeSetting
    }
}
