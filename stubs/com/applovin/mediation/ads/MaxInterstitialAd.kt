// Stand-in for AppLovin MAX's MaxInterstitialAd: no ad is ever ready, every load reports failure.
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var adListener: MaxAdListener? = null

    /**
     * Always false, unlike MAX, where it becomes true after a load.
     */
    val isReady: Boolean
        get() = false

    fun setListener(listener: MaxAdListener?) {
        adListener = listener
    }

    // The listener is read when the failure is delivered, as it may be set after loadAd.
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdLoadFailed(adUnitId, MaxError(204, "No fill: ads are not served here"))
        }
    }

    @JvmOverloads
    fun showAd(activity: Activity? = null) {
        Log.w("MaxInterstitialAd", "showAd: no ad is ready")
    }
}
