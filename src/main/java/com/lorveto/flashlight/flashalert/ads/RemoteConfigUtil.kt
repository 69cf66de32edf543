/*
 * Wraps Firebase Remote Config for the ad switches and the ad loading time. Each getter reads the
 * value active at the moment of the call, so the same getter can return a different result once a
 * fetch activates.
 */
package com.lorveto.flashlight.flashalert.ads

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Ad switches from Firebase Remote Config. init sets the defaults, which stay in force until a
 * fetch activates other values.
 */
object RemoteConfigUtil {
    private const val SHOW_OPEN_AD = "show_open_ad"
    private const val SHOW_NATIVE = "show_native"
    private const val SHOW_INTER = "show_inter"
    private const val SHOW_BANNER = "show_banner"
    private const val ENABLE_SHOW_TOAST_ADS = "enable_show_toast_ads"
    private const val TIME_LOADING_ADS = "time_loading_ads"

    /**
     * Looked up on every access instead of stored, so all getters use the library's default
     * instance.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun init() {
        // setDefaultsAsync returns before the defaults are applied. A getter called in that window
        // may not see them yet.
        remoteConfig.setDefaultsAsync(
            mapOf(
                SHOW_OPEN_AD to true,
                SHOW_NATIVE to true,
                SHOW_INTER to true,
                SHOW_BANNER to true,
                ENABLE_SHOW_TOAST_ADS to true,
                TIME_LOADING_ADS to 6L
            )
        )
        // The callback only logs, whether or not the fetch succeeded. A failed fetch leaves the
        // defaults in force.
        remoteConfig.fetchAndActivate {
            Log.d("FlashCallApp", "RemoteConfigUtil: fetch complete")
        }
    }

    fun isShowOpenAd(): Boolean = remoteConfig.getBoolean(SHOW_OPEN_AD)

    fun isShowNative(): Boolean = remoteConfig.getBoolean(SHOW_NATIVE)

    @JvmStatic
    fun isShowInter(): Boolean = remoteConfig.getBoolean(SHOW_INTER)

    @JvmStatic
    fun isShowBannerAd(): Boolean = remoteConfig.getBoolean(SHOW_BANNER)

    fun isEnableShowToastAds(): Boolean = remoteConfig.getBoolean(ENABLE_SHOW_TOAST_ADS)

    /**
     * In seconds.
     */
    fun getTimeLoadingAds(): Long = remoteConfig.getLong(TIME_LOADING_ADS)
}
