/*
 * Captures a ringtone item and its position at construction, then passes both to
 * navigateToRingToneScreen when invoked.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.data.RingToneEntity

internal class RingToneNavigateAction(private val activity: HomeActivity, private val item: RingToneEntity, private val position: Int) : () -> Unit {
    override fun invoke() {
        activity.navigateToRingToneScreen(item, position)
    }
}
