/*
 * Caches one AdMob open-app ad and shows it on request, gated by the show_open_ad switch. loadAd
 * fills appOpenAd and records loadTime. showAdIfAvailable shows the ad only while it is under the
 * age limit and no other ad is on screen. Every show attempt ends in onAdGone or in the early
 * branch, and both call the listener and start the next load.
 */
package com.lorveto.flashlight.flashalert.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.lorveto.flashlight.flashalert.util.AdsType
import com.lorveto.flashlight.flashalert.util.TrackingUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads one open-app ad ahead and shows it on request. A shown or failed ad is dropped and the
 * next one is loaded.
 */
class AppOpenAdManager {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var loadTime = 0L
    /**
     * Can be read from outside but is set only here. While it is true, showAdIfAvailable returns
     * without calling its listener.
     */
    var isShowingAd = false
        private set

    fun loadAd(context: Context) {
        // Returns when the switch is off, a load is running or a fresh ad is held. A stale ad does
        // not block the load, so the new ad replaces it.
        if (!RemoteConfigUtil.isShowOpenAd() || isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        AppOpenAd.load(
            context,
            "YOUR_ADMOB_OPEN_AD_UNIT_ID",
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = System.currentTimeMillis()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.w(TAG, "open ad load failed: $loadAdError")
                }
            })
    }

    /**
     * An ad older than four hours is not shown.
     */
    private fun isAdAvailable(): Boolean =
        appOpenAd != null && System.currentTimeMillis() - loadTime < MAX_AGE_MS

    /**
     * For callers that need no completion signal. The empty listener is still called on every
     * path.
     */
    fun showAdIfAvailable(activity: Activity) {
        showAdIfAvailable(activity, object : OnShowAdCompleteListener {
            override fun onShowAdComplete() {}
        })
    }

    /**
     * With no ad ready the listener completes at once and a new load starts.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // A request made while an ad is on screen is dropped without calling its listener.
        if (isShowingAd) return
        val ad = appOpenAd
        if (ad == null || !isAdAvailable()) {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }
        // The callback is set before show, so dismissal, show failure, impression and click events
        // all reach it.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdGone(activity, onShowAdCompleteListener)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.w(TAG, "open ad show failed: $adError")
                onAdGone(activity, onShowAdCompleteListener)
            }

            override fun onAdImpression() {
                TrackingUtils.trackingAdImpress(AdsType.OpenAppAds)
            }

            override fun onAdClicked() {
                TrackingUtils.trackingAdClick(AdsType.OpenAppAds)
            }
        }
        isShowingAd = true
        ad.show(activity)
    }

    /**
     * Drops the shown or failed ad and clears isShowingAd before calling the listener, so a show
     * started from inside the listener is not blocked. It then loads the next ad.
     */
    private fun onAdGone(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAd = null
        isShowingAd = false
        onShowAdCompleteListener.onShowAdComplete()
        loadAd(activity)
    }

    companion object {
        private const val TAG = "FlashCallApp"
        /**
         * 4 × 60 × 60 × 1000 = 14,400,000 ms. An ad loaded at time t can be shown up to t +
         * 14,399,999 ms, because isAdAvailable uses a strict less-than.
         */
        private const val MAX_AGE_MS = 4 * 60 * 60 * 1000L
    }
}
