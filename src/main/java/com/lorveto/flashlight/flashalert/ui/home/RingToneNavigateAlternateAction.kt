/*
 * Behaves the same as RingToneNavigateAction: it stores the activity, item and position, and on
 * invocation calls navigateToRingToneScreen with them.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.data.RingToneEntity

internal class RingToneNavigateAlternateAction(private val activity: HomeActivity, private val item: RingToneEntity, private val position: Int) : () -> Unit {
    override fun invoke() {
        activity.navigateToRingToneScreen(item, position)
    }
}
