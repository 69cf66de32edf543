/*
 * Gives screens two calls for interstitials, both passed to the MaxUtils instance: initInterAds
 * prepares an ad, and showInterAds shows one and then continues.
 */
package com.lorveto.flashlight.flashalert.ads

import android.app.Activity

/**
 * The screens' entry to interstitials, over MaxUtils.
 */
object AdsSdk {
    fun initInterAds(activity: Activity) {
        MaxUtils.getInstance(activity).initInterMax(activity)
    }

    /**
     * then runs once the shown ad is closed, or at once when none is shown, so navigation always
     * goes on.
     */
    fun showInterAds(activity: Activity, then: () -> Unit) {
        val maxUtils = MaxUtils.getInstance(activity)
        // Both outcomes run the same then. The listener is set before showInterstitialAd, so a
        // result reported during that call still reaches it.
        maxUtils.setMaxUtilsListener(object : MaxUtils.MaxUtilsListener {
            override fun onDone() = then()

            override fun onNotShow() = then()
        })
        maxUtils.showInterstitialAd(activity)
    }
}
