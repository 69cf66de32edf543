/*
 * A zero-argument factory that creates a fresh FlashTypeAdapter each time it is invoked.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.ui.adapter.FlashTypeAdapter

internal object FlashTypeAdapterFactory : () -> FlashTypeAdapter {
    override fun invoke(): FlashTypeAdapter {
        return FlashTypeAdapter()
    }
}
