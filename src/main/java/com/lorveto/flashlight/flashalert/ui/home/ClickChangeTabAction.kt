package com.lorveto.flashlight.flashalert.ui.home

internal class ClickChangeTabAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        // Always selects the flash light tab, whatever tab is currently shown.
        activity.clickChangeTab(HomeActivity.TAB_FLASH_LIGHT)
    }
}
