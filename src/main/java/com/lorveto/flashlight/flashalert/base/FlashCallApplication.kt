/*
 * Application class that sets up preferences, Adjust attribution, remote config, an interval alarm
 * and Crashlytics at startup. It also tracks the last started activity so an app-open ad can be
 * shown there whenever the whole process returns to the foreground. Ads only work after initAds
 * creates the AppOpenAdManager. Until then, foreground ads are skipped and showAdIfAvailable
 * completes at once. The companion flags are process-wide state that other code can set to
 * suppress open ads.
 */
package com.lorveto.flashlight.flashalert.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.multidex.MultiDex
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.lorveto.flashlight.flashalert.ads.AppOpenAdManager
import com.lorveto.flashlight.flashalert.ads.NativeAdsUtil
import com.lorveto.flashlight.flashalert.ads.OnShowAdCompleteListener
import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.notification.AlarmUtil
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

class FlashCallApplication : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {


    /**
     * Last started activity, kept as the host for foreground ads; it is not replaced while an
     * app-open ad is showing.
     */
    private var currentActivity: Activity? = null
    /**
     * Stays null until initAds runs.
     */
    private var appOpenAdManager: AppOpenAdManager? = null

    companion object {
        /**
         * Process-wide flags and cache, readable and writable from anywhere in the app.
         */
        var nativeUsing: Boolean = false
        /**
         * Receives the native ad delivered by the success callback in initAds.
         */
        var nativeAd: NativeAd? = null
        /**
         * When true, open ads are skipped both on foreground and in showAdIfAvailable.
         */
        var CHECK_INTER_SHOW:Boolean = false
        const val TAG: String = "FlashCallApp"
    }

    override fun onCreate() {
        // SafeDK instrumentation hooks
        Logger.d("SafeDK|SafeDK: App> Lcom/lorveto/flashlight/flashalert/base/FlashCallApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // Initialized before the attribution listener and the foreground check, since both use
        // these preferences.
        SharePrefUtils.init(this)
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        // Each attribution change stores the network name in preferences.
        config.setOnAttributionChangedListener { attribution ->
            // Print attribution data
            Log.d(TAG, "Adjust: " + attribution.network)
            SharePrefUtils.setNetworkKey(attribution.network)
        }
        Adjust.onCreate(config)
        RemoteConfigUtil.init()
        registerActivityLifecycleCallbacks(this)
        AlarmUtil.setIntervalAlarm(this)
        // ON_START from ProcessLifecycleOwner fires when the app as a whole comes to the
        // foreground, not for each activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    fun initAds() {
        appOpenAdManager = AppOpenAdManager()
        appOpenAdManager?.loadAd(this)
        NativeAdsUtil.loadNativeAds(this, {
            nativeAd = it
        }, {
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.i(TAG, "Application onStart: ")
        // Open ad shows only if remote config allows it, no interstitial flag is set and this is
        // not the first launch; with no activity recorded yet it returns silently.
        if (RemoteConfigUtil.isShowOpenAd() && !CHECK_INTER_SHOW && !SharePrefUtils.isFirstLaunch()) {
            appOpenAdManager?.showAdIfAvailable(currentActivity ?: return)
        }
    }

    /**
     * The listener is called right away when ads are suppressed or the manager is null, so the
     * caller's flow still continues.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (CHECK_INTER_SHOW) {
            onShowAdCompleteListener.onShowAdComplete()
            return
        }
        appOpenAdManager?.showAdIfAvailable(activity, onShowAdCompleteListener)
            ?: onShowAdCompleteListener.onShowAdComplete()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.i("FlashCallAppv", "onActivityCreated: ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        //Ignore if ad shown
        if (appOpenAdManager?.isShowingAd == true) {
            return
        }
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        Log.i("FlashCallAppv", "onActivityResumed: ${activity.localClassName}")
        // Adjust session tracking is paired with activity resume and pause.
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Log.w("FlashCallAppv", "onActivityPaused: ${activity.localClassName}")
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        Log.w("FlashCallAppv", "onActivityStopped: ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Log.d("FlashCallAppv", "onActivitySaveInstanceState: ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.e("FlashCallAppv", "onActivityDestroyed: ${activity.localClassName}")
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here so secondary dex files are loaded before onCreate runs.
        MultiDex.install(this)
    }
}
