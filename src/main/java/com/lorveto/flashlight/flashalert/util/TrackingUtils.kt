/*
 * Logs screen views, ad impressions and ad clicks to Firebase Analytics. Each method loads the
 * analytics instance into the shared lateinit field before using it, so none depends on an earlier
 * call having set it. Exceptions are printed rather than passed to callers.
 */
package com.lorveto.flashlight.flashalert.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class TrackingUtils {
    companion object {
        private lateinit var mFirebaseAnalytics: FirebaseAnalytics

        /**
         * The given string is both the event name and its content_type, so "home" logs event
         * "home" with content_type "home".
         */
        fun trackingEventScreen(eventLog: String) {
            try {
                mFirebaseAnalytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString("content_type", eventLog)
                mFirebaseAnalytics.logEvent(eventLog, bundle)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Logs the fixed event "ad_impression"; NativeAds, for example, sends content_type
         * "native_ads".
         */
        fun trackingAdImpress(adsType: AdsType) {
            try {
                mFirebaseAnalytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString("content_type", adsType.type)
                mFirebaseAnalytics.logEvent("ad_impression", bundle)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Logs the fixed event "ads_click"; BannerAds, for example, sends content_type
         * "banner_ads".
         */
        fun trackingAdClick(adsType: AdsType) {
            try {
                mFirebaseAnalytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString("content_type", adsType.type)
                mFirebaseAnalytics.logEvent("ads_click", bundle)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
