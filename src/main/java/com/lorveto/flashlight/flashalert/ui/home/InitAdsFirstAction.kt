/*
 * A callback with an empty body, so invoking it has no effect.
 */
package com.lorveto.flashlight.flashalert.ui.home

internal object InitAdsFirstAction : () -> Unit {
    override fun invoke() {
    }
}
