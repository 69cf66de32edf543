/*
 * The contract AppOpenAdManager uses to hand control back once an open-app ad attempt has ended.
 */
package com.lorveto.flashlight.flashalert.ads

/**
 * Told when an open-app ad is closed, fails to show or is not shown, so the caller can go on.
 */
interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
