/*
 * Lets the user pick a language from LanguageUtils.listLanguage before the intro. Taps reach
 * clickLanguage through the adapter and only move the adapter's chosen index. The Next button
 * later reads that index back, applies the language's code, and opens IntroActivity while
 * finishing this screen. initView also records the first visit once and shows a native ad, reusing
 * a shared one when it is already loaded.
 */
package com.lorveto.flashlight.flashalert.ui.language

import android.util.Log
import android.view.LayoutInflater

import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.ads.NativeAdsUtil
import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.base.FlashCallApplication
import com.lorveto.flashlight.flashalert.databinding.ActivitySelectLanguageBinding
import com.lorveto.flashlight.flashalert.model.LanguageModel
import com.lorveto.flashlight.flashalert.ui.intro.IntroActivity
import com.lorveto.flashlight.flashalert.util.datautils.LanguageUtils
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.openActivity
import com.lorveto.flashlight.flashalert.util.ex.setLanguageApp
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.trackingEvent
import com.lorveto.flashlight.flashalert.util.ex.gone

class SelectLanguageActivity : BaseActivity<ActivitySelectLanguageBinding>(),
    ClickLanguageListener {
    /**
     * Lazy, so the adapter is built on first use in initView, with this activity as both its
     * context and its click listener.
     */
    private val adapter: LanguageAdapter by lazy {
        LanguageAdapter(
            this, LanguageUtils.listLanguage, this
        )
    }

    override fun initView() {
        binding.rcyLanguage.adapter = adapter
        trackingFirstOpen()
        AdsSdk.initInterAds(this)

        // When the remote switch is off, the ad view is hidden. Otherwise a native ad already held
        // by the application object is reused and flagged as in use; only when none exists is a
        // new one loaded for this screen.
        if (!RemoteConfigUtil.isShowNative()) {
            binding.nativeAdView.gone()
        } else {
            if (FlashCallApplication.nativeAd != null) {
                FlashCallApplication.nativeUsing = true
                NativeAdsUtil.populateNativeAdView2(
                    FlashCallApplication.nativeAd,
                    binding.nativeAdView
                )
            } else {
                NativeAdsUtil.loadNativeAds(
                    this, { nativeAd ->
                        NativeAdsUtil.populateNativeAdView2(nativeAd, binding.nativeAdView)
                    }, {
                        Log.d("FlashCallApp", "initView")
                    })
            }
        }
    }

    private fun trackingFirstOpen(){
        // Clearing the flag before sending the event makes it fire only on the first visit to this
        // screen.
        if (SharePrefUtils.isFirstOpenLanguage()) {
            SharePrefUtils.setIsFirstOpenLanguage(false)
            "first_open_language".trackingEvent()
        }
    }

    override fun initListener() {
        binding.btnNext.setOnSafeClick {
                // If the user never taps a row, the chosen index stays 0, so the first list
                // entry's code is applied.
                setLanguageApp(LanguageUtils.listLanguage[adapter.getChoose()].code)
                openActivity(
                    IntroActivity::class.java,
                    finish = true,
                    anim = true
                )
        }
    }

    private fun showInterAds(callback: () -> Unit) {
    }

    override fun initData() {

    }

    override fun onBack() {

    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySelectLanguageBinding {
        return ActivitySelectLanguageBinding.inflate(inflater)
    }

    /**
     * Only the adapter's marker moves here; nothing is applied until Next is pressed.
     */
    override fun clickLanguage(position: Int, languageModel: LanguageModel) {
        adapter.setChoose(position)
    }
}
