package com.lorveto.flashlight.flashalert.ui.home

internal class ClickChangeTabAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        // Always selects tab index 1, whatever tab is currently shown.
        activity.clickChangeTab(1)
    }
}
