// Stand-in for Google Mobile Ads' AdLoader: no native ad ever loads, the listener gets the failure.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {
    fun loadAd(request: AdRequest) = postNoFill { adListener?.onAdFailedToLoad(it) }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /**
         * Drops onLoaded, which the SDK would call with each loaded native ad.
         */
        fun forNativeAd(onLoaded: (NativeAd) -> Unit) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(adListener)
    }
}
