/*
 * Shows the vibration patterns in a four-column grid, plays the tapped one as a preview and stores
 * its icon resource id as the choice. Each tap stops any running preview, saves the icon, moves
 * the adapter's selection and starts vibration again. onPause stops it, and onBack passes the
 * saved id to ConfigActivity.
 */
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
        adapter.dataList = DataUtil.getVibrateRingToneListDefault()
    }

    override fun initData() {}

    override fun initListener() {
        binding.imgBack.setOnSafeClick {
            onBack()
        }
        // Vibration is turned off first so a new preview does not overlap the one started by an
        // earlier tap. A null item saves R.drawable.ic_vibration_01 instead.
        adapter.setOnClickItem { data, index ->
            turnOffVibration()
            SharePrefUtils.setVibrateRingtone(data?.icon ?: R.drawable.ic_vibration_01)
            adapter.chooseVibrateRingtone(index)
            Constants.isVibrateChange = true
            initVibrator(this)
            startVibration(-1)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview when the screen leaves the foreground, so it does not keep running
        // after the user moves away.
        turnOffVibration()
    }

    override fun onBack() {
        Constants.isBackUpdate = true
        ConfigActivity.resetValue()
        ConfigActivity.isVibrate = true
        // Unlike the theme-call screen, sourceSelect here holds a drawable resource id read from
        // preferences, not a list position. A stored -1 falls back to R.drawable.ic_vibration_01.
        val select = SharePrefUtils.getVibrateRingtone()
        ConfigActivity.sourceSelect = if (select == -1) {
            R.drawable.ic_vibration_01
        } else select
        super.onBack()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityVibrateRingtoneBinding {
        return ActivityVibrateRingtoneBinding.inflate(inflater)
    }
}
