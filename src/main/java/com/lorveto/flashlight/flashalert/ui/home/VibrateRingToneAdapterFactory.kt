/*
 * Creates and returns a new VibrateRingToneAdapter each time it is invoked, and keeps no state
 * between calls.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.ui.adapter.VibrateRingToneAdapter

internal object VibrateRingToneAdapterFactory : () -> VibrateRingToneAdapter {
    override fun invoke(): VibrateRingToneAdapter {
        return VibrateRingToneAdapter()
    }
}
