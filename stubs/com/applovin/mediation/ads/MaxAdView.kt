// Stand-in for AppLovin MAX's MaxAdView: a banner slot that never gets an ad.
package com.applovin.mediation.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MaxAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    fun startAutoRefresh() {}

    /**
     * Requests nothing, unlike MAX's banner load.
     */
    fun loadAd() {}
}
