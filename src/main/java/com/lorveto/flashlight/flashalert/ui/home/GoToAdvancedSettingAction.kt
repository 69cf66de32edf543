/*
 * A callback that holds a HomeActivity and forwards each invocation to its goToAdvancedSetting.
 */
package com.lorveto.flashlight.flashalert.ui.home

internal class GoToAdvancedSettingAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.goToAdvancedSetting()
    }
}
