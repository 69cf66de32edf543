/*
 * A callback that delegates to the held activity's openManageWriteSetting when invoked.
 */
package com.lorveto.flashlight.flashalert.ui.home

internal class OpenManageWriteSettingAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.openManageWriteSetting()
    }
}
