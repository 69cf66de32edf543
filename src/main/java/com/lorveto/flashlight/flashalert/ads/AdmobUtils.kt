/*
 * Keeps at most one loaded AdMob interstitial for the whole process, behind the single instance
 * that getInstance returns. initInter starts a load only when RemoteConfigUtil allows inters and
 * nothing is held or loading, and the load callback stores the result. Callers read the ad with
 * getmInterstitialAd and clear it with resetmInterstitialAd, which lets the next initInter load
 * again.
 */
package com.lorveto.flashlight.flashalert.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds one AdMob interstitial, MaxUtils' fallback, from its load until resetmInterstitialAd.
 */
class AdmobUtils private constructor() {
    /**
     * Null until a load succeeds and again after resetmInterstitialAd. initInter will not start a
     * load while this holds an ad.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Set before the load call and cleared in both callbacks, so a second initInter during a load
     * returns early.
     */
    private var isLoading = false

    /**
     * Does nothing while inters are off, an ad is held or a load is running.
     */
    fun initInter(activity: Activity) {
        if (!RemoteConfigUtil.isShowInter() || mInterstitialAd != null || isLoading) return
        isLoading = true
        InterstitialAd.load(
            activity,
            "YOUR_ADMOB_INTER_AD_UNIT_ID",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    mInterstitialAd = ad
                }

                // After a failure nothing is held and isLoading is false again, so the next
                // initInter call retries the load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    Log.w(TAG, "inter admob load failed: $loadAdError")
                }
            })
    }

    fun getmInterstitialAd(): InterstitialAd? = mInterstitialAd

    fun resetmInterstitialAd() {
        mInterstitialAd = null
    }

    companion object {
        private const val TAG = "FlashCallApp"
        private val instance = AdmobUtils()

        /**
         * One instance for the process; the context is not kept.
         */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): AdmobUtils = instance
    }
}
