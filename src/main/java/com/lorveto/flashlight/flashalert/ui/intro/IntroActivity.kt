/*
 * Runs the first-launch intro: a four-page tutorial pager, then either a permission panel or a
 * start panel, and finally the home screen behind an interstitial ad. The pager callback keeps
 * posView and the dot indicators in step with the visible page, and the next button reads posView
 * to decide whether to advance or leave the pager. isOnPermission starts from the current grant
 * state, the switch flips it, and Continue requests permissions only while it is on. A native ad
 * comes from the application-level cached ad when one exists and is loaded otherwise, and
 * preference flags limit each first-time analytics event to one send.
 */
package com.lorveto.flashlight.flashalert.ui.intro

import android.util.Log
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.ads.NativeAdsUtil
import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.base.FlashCallApplication
import com.lorveto.flashlight.flashalert.databinding.ActivityIntroBinding
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity
import com.lorveto.flashlight.flashalert.util.PermissionUtils
import com.lorveto.flashlight.flashalert.util.binding.setMarginBottom
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.gone
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.openActivity
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.setSelectedIndicator
import com.lorveto.flashlight.flashalert.util.ex.show
import com.lorveto.flashlight.flashalert.util.ex.trackingEvent

class IntroActivity : BaseActivity<ActivityIntroBinding>() {
    companion object {
        const val TAB_COUNT = 4
    }

    override fun initView() {
        // Runs before any view setup, so the first-open event is sent even if later setup fails.
        trackingFirstOpen()
        Glide.with(this)
            .load(R.drawable.background_2)
            .into(binding.imgBackGround)
        initAds()
        // The adapter receives the activity's fragment manager and lifecycle, so the tutorial
        // pages are hosted by this activity.
        val adapter = TabIntroAdapter(
            supportFragmentManager,
            lifecycle
        )
        binding.vpgTutorial.adapter = adapter

    }

    override fun initData() {
        // The switch starts on only when permissions are already granted, and its icon below
        // mirrors that.
        isOnPermission=PermissionUtils.run { checkPermissionsGranted() }
        binding.imvSwPermission.loadSrc(if(isOnPermission)R.drawable.ic_sw_on_blue else R.drawable.ic_sw_off_gray)
        binding.tvContinue.setMarginBottom(35f)
        binding.tvStart.setMarginBottom(35f)
    }

    override fun initListener() {
        binding.imgNext.setOnSafeClick {
            // Pages are indexed 0 to 3, so 3 is the last page. For example, tapping on page 1 sets
            // currentItem to 2, and onPageSelected then updates posView to 2. posView changes only
            // through the callback, so a tap made while the callback is unregistered still sees
            // the old page.
            if (posView >= 3) {
                binding.llIntro.gone()
                // With the switch on, the permission panel is skipped and the start panel appears
                // directly.
                if (isOnPermission) {
                    binding.clPermission.gone()
                    binding.clStartApp.show()
                } else {
                    binding.clPermission.show()
                    binding.clStartApp.gone()
                }
            } else {
                binding.vpgTutorial.currentItem = posView + 1
            }

        }


        binding.imvSwPermission.setOnClickListener {
            // Tapping the switch only changes the local flag and its icon; no permission is
            // requested until Continue is pressed.
            isOnPermission = !isOnPermission
            binding.imvSwPermission.loadSrc(if(isOnPermission)R.drawable.ic_sw_on_blue else R.drawable.ic_sw_off_gray)
        }
        binding.tvContinue.setOnClickListener {
            // The same UI change runs on grant, on deny and with the switch off, so the flow
            // always reaches the start panel whatever the user answers.
            fun handleUI(){
                binding.llIntro.gone()
                binding.clPermission.gone()
                binding.clStartApp.show()
            }
            if (isOnPermission) {
                PermissionUtils.requestPermissionFull(
                    this@IntroActivity,
                    onGrant = {
                       handleUI()
                    },
                    onDeny = {
                       handleUI()
                    }
                )
            }
            else{
                handleUI()
            }
        }
        binding.clStartApp.setOnClickListener {
            actionOpenHome()
        }
    }

    private fun actionOpenHome() {
        // The first-launch flag is cleared before the ad is shown, so the intro is marked done
        // even if the ad never completes; home opens only from the ad's callback.
        SharePrefUtils.setIsFirstLaunchIntro(false)
        AdsSdk.showInterAds(this) {
            openActivity(
                HomeActivity::class.java,
                true,
                true,
                null
            )
        }

    }

    /**
     * Mirrors the selected pager index and is written only by callbackViewPager.
     */
    private var posView = 0
    private fun initAds() {
        // Interstitial setup runs before the native-ad checks, so it still happens when native ads
        // are disabled by remote config.
        AdsSdk.initInterAds(this)
        if (!RemoteConfigUtil.isShowNative()) {
            binding.layoutNativeAd.root.gone()
            return
        }
        // Reuses the ad already held by the application and sets its nativeUsing flag, skipping a
        // new load.
        if (FlashCallApplication.nativeAd != null) {
            FlashCallApplication.nativeUsing = true
            binding.layoutNativeAd.background.show()
            binding.layoutNativeAd.layoutBase.gone()
            NativeAdsUtil.populateNativeAdView(
                FlashCallApplication.nativeAd!!, binding.layoutNativeAd.root,binding.layoutNativeAd
            )
            trackingFirstShowNativeSuccess()

            return
        }
        NativeAdsUtil.loadNativeAds(this, {
            // Performs the same view swap as the cached path once a fresh ad arrives.
            binding.layoutNativeAd.background.show()
            binding.layoutNativeAd.layoutBase.gone()
            NativeAdsUtil.populateNativeAdView(
                it, binding.layoutNativeAd.root,binding.layoutNativeAd
            )
            trackingFirstShowNativeSuccess()
        }, {
            Log.d("FlashCallApp", "initView")
            trackingFirstShowNativeFailed()
        })
    }

    /**
     * Success and failure share one preference flag, so only whichever outcome happens first is
     * ever reported. The flag is cleared before the event is sent.
     */
    private fun trackingFirstShowNativeSuccess(){
        if(SharePrefUtils.isFirstShowNativeAdsIntro()){
            Log.d("FlashCallApp", "trackingFirstShowNativeIntroSuccess")
            SharePrefUtils.setIsFirstShowNativeAdsIntro(false)
            "first_show_native_intro_success".trackingEvent()
        }
    }
    private fun trackingFirstShowNativeFailed(){
        if(SharePrefUtils.isFirstShowNativeAdsIntro()){
            Log.d("FlashCallApp", "trackingFirstShowNativeIntroFailed")
            SharePrefUtils.setIsFirstShowNativeAdsIntro(false)
            "first_show_native_intro_failed".trackingEvent()
        }
    }
    /**
     * Exactly one indicator is selected for positions 0 to 3. The ad container shows on pages 0
     * and 3 and hides on 1 and 2; any other position leaves it unchanged.
     */
    private val callbackViewPager=object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            posView = position
            binding.imvIndicator1.setSelectedIndicator(position == 0)
            binding.imvIndicator2.setSelectedIndicator(position == 1)
            binding.imvIndicator3.setSelectedIndicator(position == 2)
            binding.imvIndicator4.setSelectedIndicator(position == 3)
            when (position) {
                0 -> {
                    binding.clAds.show()

                }

                1, 2 -> {
                    binding.clAds.gone()
                }

                3 -> {
                    binding.clAds.show()
                }
            }
        }
    }
    private fun trackingFirstOpen(){
        if(SharePrefUtils.isFirstOpenIntro()){
            SharePrefUtils.setIsFirstOpenIntro(false)
            "first_open_intro".trackingEvent()
        }
    }

    private fun showInterAds(function: () -> Unit) {
    }

    private var isOnPermission:Boolean=false
    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so page changes update posView and the
        // indicators only while the activity is resumed.
        binding.vpgTutorial.registerOnPageChangeCallback(callbackViewPager)
    }
    override fun onPause() {
        super.onPause()
        binding.vpgTutorial.unregisterOnPageChangeCallback(callbackViewPager)
    }

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityIntroBinding.inflate(inflater)


    override fun onBack() {

    }


}
