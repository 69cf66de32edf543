/*
 * Holds a theme call model and its list position, and forwards both to the activity's
 * navigateToThemCallScreen when invoked.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.model.ThemeCallModel

internal class ThemeCallNavigateAction(private val activity: HomeActivity, private val item: ThemeCallModel, private val position: Int) : () -> Unit {
    override fun invoke() {
        activity.navigateToThemCallScreen(item, position)
    }
}
