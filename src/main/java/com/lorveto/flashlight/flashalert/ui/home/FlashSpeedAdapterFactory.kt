/*
 * A factory object whose every invocation builds and returns a new FlashSpeedAdapter, so callers
 * never share one instance.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.ui.adapter.FlashSpeedAdapter

internal object FlashSpeedAdapterFactory : () -> FlashSpeedAdapter {
    override fun invoke(): FlashSpeedAdapter {
        return FlashSpeedAdapter()
    }
}
