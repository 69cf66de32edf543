/*
 * A factory object that returns a newly constructed RingToneAdapter on each invocation.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.ui.adapter.RingToneAdapter

internal object RingToneAdapterFactory : () -> RingToneAdapter {
    override fun invoke(): RingToneAdapter {
        return RingToneAdapter()
    }
}
