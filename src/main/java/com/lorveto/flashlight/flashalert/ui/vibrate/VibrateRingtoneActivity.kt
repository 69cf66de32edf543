package com.lorveto.flashlight.flashalert.ui.vibrate

import android.view.LayoutInflater
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.databinding.ActivityVibrateRingtoneBinding
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.datautils.DataUtil
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.initVibrator
import com.lorveto.flashlight.flashalert.util.ex.setGridManager
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.startVibration
import com.lorveto.flashlight.flashalert.util.ex.turnOffVibration

class VibrateRingtoneActivity : BaseActivity<ActivityVibrateRingtoneBinding>() {

    private val adapter by lazy { VibrateRingtoneAdapter() }

    override fun initView() {
        AdsSdk.initInterAds(this)
        binding.rcyVibrateRingtone.setGridManager(this, 4, adapter)
        adapter.setDataList(DataUtil.vibrateRingToneListDefault2)
    }

    override fun initData() {}

    override fun initListener() {
        binding.imgBack.setOnSafeClick {
            onBack()
        }
        adapter.setOnClickItem { data, index ->
            turnOffVibration()
            SharePrefUtils.vibrateRingtone = data?.icon ?: R.drawable.ic_vibration_01
            adapter.chooseVibrateRingtone(index)
            Constants.vibrateChange = true
            initVibrator()
            startVibration(-1)
        }
    }

    override fun onPause() {
        super.onPause()
        turnOffVibration()
    }

    override fun onBack() {
        Constants.backUpdate = true
        ConfigActivity.resetValue()
        ConfigActivity.vibrate = true
        val select = SharePrefUtils.vibrateRingtone
        ConfigActivity.sourceSelect = if (select == -1) {
            R.drawable.ic_vibration_01
        } else select
        super.onBack()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityVibrateRingtoneBinding {
        return ActivityVibrateRingtoneBinding.inflate(inflater)
    }
}
