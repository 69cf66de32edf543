// Stand-in for Google Mobile Ads' AdError; also posts the "no fill" answer every load gets here.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String) {
    override fun toString() = "AdError($code, $message)"
}

internal fun postNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { onFailed(LoadAdError(3, "No fill: ads are not served here")) }
}
