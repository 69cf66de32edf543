/*
 * A callback that, when invoked, saves true as the theme call enabled preference through
 * SharePrefUtils.
 */
package com.lorveto.flashlight.flashalert.ui.home

import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils

internal object EnableThemeCallAction : () -> Unit {
    override fun invoke() {
        SharePrefUtils.setIsEnableThemeCall(true)
    }
}
