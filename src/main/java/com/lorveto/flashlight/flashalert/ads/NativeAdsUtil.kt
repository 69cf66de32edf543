/*
 * Loads AdMob native ads on demand and copies one into a native ad layout. loadNativeAds builds a
 * new AdLoader on each call, reports through the caller's lambdas and sends impression and click
 * events to TrackingUtils. populateNativeAdView takes an ad the caller kept from onLoaded and
 * fills the included layout through populateNativeAdView2, which writes each asset, hides a
 * missing body, icon or call to action, and binds the views to the ad.
 */
package com.lorveto.flashlight.flashalert.ads

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.databinding.LayoutNativeAds2Binding
import com.lorveto.flashlight.flashalert.util.AdsType
import com.lorveto.flashlight.flashalert.util.TrackingUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdsUtil {
    /**
     * Each call loads one AdMob native ad and answers through exactly one of the two callbacks.
     */
    fun loadNativeAds(context: Context, onLoaded: (NativeAd) -> Unit, onFailed: () -> Unit) {
        // No state is kept here. Each call runs its own load, and the caller holds the ad passed
        // to onLoaded.
        AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
            .forNativeAd { onLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.w("FlashCallApp", "native load failed: $loadAdError")
                    onFailed()
                }

                override fun onAdImpression() {
                    TrackingUtils.trackingAdImpress(AdsType.NativeAds)
                }

                override fun onAdClicked() {
                    TrackingUtils.trackingAdClick(AdsType.NativeAds)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Fills the included layout_native_ads_2 and makes its root visible. A null ad changes nothing.
     */
    fun populateNativeAdView(nativeAd: NativeAd?, root: View, binding: LayoutNativeAds2Binding) {
        nativeAd ?: return
        // The ad is written into binding.nativeAdView, but the visibility change applies to root,
        // the container the caller wants revealed.
        populateNativeAdView2(nativeAd, binding.nativeAdView)
        root.visibility = View.VISIBLE
    }

    /**
     * Fills the headline, body, icon and call to action held by adView, hiding those the ad lacks,
     * and registers them with the ad.
     */
    fun populateNativeAdView2(nativeAd: NativeAd?, adView: NativeAdView) {
        nativeAd ?: return
        // Lookups go through adView and the writes below use safe calls. An id the layout lacks is
        // skipped instead of throwing.
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        val body = adView.findViewById<TextView>(R.id.ad_body)
        val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
        val callToAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
        // The headline is written even when null and is never hidden, unlike the body, icon and
        // call to action.
        headline?.text = nativeAd.headline
        body?.setTextOrGone(nativeAd.body)
        callToAction?.setTextOrGone(nativeAd.callToAction)
        // The icon is hidden when the ad has no icon or its icon has no drawable.
        val iconDrawable = nativeAd.icon?.drawable
        icon?.setImageDrawable(iconDrawable)
        icon?.visibility = if (iconDrawable == null) View.GONE else View.VISIBLE
        // The asset views are registered before setNativeAd, so the ad is bound with its views
        // already known. A view that was not found is registered as null.
        adView.headlineView = headline
        adView.bodyView = body
        adView.iconView = icon
        adView.callToActionView = callToAction
        adView.setNativeAd(nativeAd)
    }

    /**
     * Only null hides the view. Any string, including an empty one, leaves it visible.
     */
    private fun TextView.setTextOrGone(value: String?) {
        text = value
        visibility = if (value == null) View.GONE else View.VISIBLE
    }
}
