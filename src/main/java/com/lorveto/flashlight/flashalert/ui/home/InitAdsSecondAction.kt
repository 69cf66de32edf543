/*
 * Another callback with an empty body, so calling it performs no work.
 */
package com.lorveto.flashlight.flashalert.ui.home

internal object InitAdsSecondAction : () -> Unit {
    override fun invoke() {
    }
}
