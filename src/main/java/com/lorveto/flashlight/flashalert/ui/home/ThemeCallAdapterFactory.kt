/*
 * Returns a fresh ThemeCallHomeAdapter each time the factory is invoked, with no arguments needed.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.ui.adapter.ThemeCallHomeAdapter

internal object ThemeCallAdapterFactory : () -> ThemeCallHomeAdapter {
    override fun invoke(): ThemeCallHomeAdapter {
        return ThemeCallHomeAdapter()
    }
}
