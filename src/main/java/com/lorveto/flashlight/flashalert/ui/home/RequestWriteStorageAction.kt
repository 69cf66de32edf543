/*
 * Launches the activity's requestWriteStorageLauncher with the WRITE_EXTERNAL_STORAGE permission
 * string as its input.
 */
package com.lorveto.flashlight.flashalert.ui.home

internal class RequestWriteStorageAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.requestWriteStorageLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
