/*
 * Runs the launch screen: it shows the splash image, saves the device's default ringtone once,
 * then gathers ad consent through the User Messaging Platform before moving on. When ads may be
 * requested, the Mobile Ads SDK and interstitial ads are set up and a countdown of remotely
 * configured length runs; otherwise navigation starts with no countdown. When that route ends, a
 * first launch goes straight to language selection, while later launches may show an open-app ad
 * first. An atomic flag lets ad setup and its navigation run once, though consent is checked both
 * synchronously and in callbacks.
 */
package com.lorveto.flashlight.flashalert.ui.splash

import android.media.RingtoneManager
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.ads.OnShowAdCompleteListener
import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.base.FlashCallApplication
import com.lorveto.flashlight.flashalert.databinding.ActivitySplashBinding
import com.lorveto.flashlight.flashalert.ui.language.SelectLanguageActivity
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.openActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    companion object {
        const val ONE_SECOND = 1000L
    }

    private lateinit var consentInformation: ConsentInformation
    /**
     * Flipped by getAndSet in initializeMobileAdsSdk, so the stored-consent path and the
     * consent-callback path cannot both initialize the SDK and schedule navigation.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Countdown length in seconds; 6 applies only until initData replaces it with the remote
     * config value, which createTimer multiplies by 1000.
     */
    private var TIME_COUNT: Long = 6

    /**
     * Reads consentInformation, so it is only valid after setupUMPGDPR has assigned that lateinit
     * field; here it only feeds a log line.
     */
    private val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    override fun initView() {
        binding.imgSplash.loadSrc(R.drawable.bg_splash)
        // The preference is filled only when empty, so a saved ringtone is kept; a null system URI
        // leaves it empty for a later launch to retry.
        if (SharePrefUtils.getDefaultRingTone().isEmpty()){
            RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE)
                ?.let { SharePrefUtils.setDefaultRingTone(it.toString()) }
        }
    }

    override fun initData() {
        // Must be set before setupUMPGDPR, because the consent path can start the countdown at
        // once when consent is already stored.
        TIME_COUNT = RemoteConfigUtil.getTimeLoadingAds()
        setupUMPGDPR()
    }

    private fun initAds() {
        AdsSdk.initInterAds(this)
    }

    override fun initListener() {
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override fun onBack() {
    }

    private fun createTimer(onFinishCountDown: (() -> Unit)) {
        // With TIME_COUNT 6 the timer runs 6000 ms and ticks about once a second.
        object : CountDownTimer(TIME_COUNT * 1000, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining seconds up for the log: at 5999 ms left it prints 6.
                Log.w("FlashCallApp","onTick: ${millisUntilFinished / 1000 + 1}")
            }

            override fun onFinish() {
                onFinishCountDown()
            }
        }.start()
    }

    private fun handleFinishCountDown(){
        lifecycleScope.launch(Dispatchers.Main) {
            // A first launch never sees the open-app ad.
            if (SharePrefUtils.isFirstLaunch()){
                startApp()
            }
            else{
                handleShowOpenAppAds()
            }
        }
    }

    private fun handleShowOpenAppAds(){
        // If the application object is not FlashCallApplication, it navigates directly so the
        // splash does not stall.
        val application = (application as? FlashCallApplication)
        if (application == null) {
            Log.e("FlashCallApp", "Failed to cast application to MyApplication.")
            startApp()
            return
        }
        if (!RemoteConfigUtil.isShowOpenAd()){
            Log.i("FlashCallApp", "onFinish: remote config not show open ads => next")
            startApp()
        }else{
            Log.w("FlashCallApp", "onFinish: show Open ads")
            // Navigation waits for the listener; startApp runs only when showAdIfAvailable calls
            // onShowAdComplete.
            application.showAdIfAvailable(this, object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    startApp()
                }
            })
        }
    }
    private fun startApp() {
        openActivity(SelectLanguageActivity::class.java, true, true, null)
    }

    private fun scheduleTimer(isEnableCountDown: Boolean = true) {
        if (isEnableCountDown){
            createTimer(){
                handleFinishCountDown()
            }
        }else{
            handleFinishCountDown()
        }
    }

    private fun setupUMPGDPR() {
        val params =
            ConsentRequestParameters.Builder()
                .build()
        val debugSettings =
            ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("989BDB7F9ADED8C1DCD5EE86236E7ACF")
                .addTestDeviceHashedId("F94D5C20EB25EB20507D614758FEEB64")
                .addTestDeviceHashedId("8D6EDBA7DD0EC7541ED6F957DD1F7A83")
                .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Asynchronous: its callbacks run later, after the canRequestAds check below has already
        // seen any consent stored from an earlier session.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // Shows the form only when consent is required; the callback runs either way, with
                // a non-null error when loading or showing failed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        Log.w("FlashCallApp", "loadAndShowError: " +
                                "${loadAndShowError.errorCode}: ${loadAndShowError.message}")
                    }
                    Log.d("FlashCallApp", "requestConsentInfoUpdate: isPrivacyOptionsRequired = $isPrivacyOptionsRequired")
                    Log.d("FlashCallApp", "requestConsentInfoUpdate: canRequestAds = ${consentInformation.canRequestAds()}")
                    if (consentInformation.canRequestAds()){
                        // Passing false makes navigation follow SDK setup with no countdown.
                        initializeMobileAdsSdk(false)
                    }
                    else{
                        // Without consent no ad SDK is set up and navigation starts immediately.
                        scheduleTimer(false)
                    }
                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.w(
                    "FlashCallApp", "requestConsentError: ${requestConsentError.errorCode}: ${requestConsentError.message}")
                // A failed request still schedules navigation, so the splash never stays stuck,
                // unless consent kept from an earlier session has already scheduled it below.
                if (!consentInformation.canRequestAds()) scheduleTimer()
            })

        // When earlier consent is stored, ads start here with the full countdown while the update
        // is still running, and the later callback's initializeMobileAdsSdk call returns early.
        if (consentInformation.canRequestAds()) {
            Log.d("FlashCallApp", "setupUMPGDPR: ok - can request ads")
            initializeMobileAdsSdk()
        }else{
            Log.e("FlashCallApp", "setupUMPGDPR: can not request ads")
        }
    }

    private fun initializeMobileAdsSdk(isEnableCountDown: Boolean = true) {
        // getAndSet returns the old value, so only the first caller continues; every later call
        // does nothing, whatever its countdown flag.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) { initializationStatus ->
            Log.i("FlashCallApp","onInitializationComplete: $initializationStatus")
        }
        (application as? FlashCallApplication)?.initAds()
        // Both the application's ad setup and this activity's interstitial setup run before the
        // timer is scheduled.
        initAds()
        // With true, handleFinishCountDown waits TIME_COUNT seconds; with false it runs at once.
        scheduleTimer(isEnableCountDown)
    }
}
