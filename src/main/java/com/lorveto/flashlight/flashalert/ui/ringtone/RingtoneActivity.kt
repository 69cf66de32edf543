/*
 * Lets the user pick the alert ringtone from the built-in list and preview it. The list comes from
 * DataUtil with the saved ringtone marked. A tap stops any preview, moves the mark, saves the name
 * and sets Constants.isRingToneChange. The test button plays the saved ringtone, which the tap has
 * just updated. Leaving the screen hands the selected index to ConfigActivity.
 */
package com.lorveto.flashlight.flashalert.ui.ringtone

import android.view.LayoutInflater
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.databinding.ActivityRingtoneBinding
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.datautils.DataUtil
import com.lorveto.flashlight.flashalert.util.datautils.MediaPlayerUtils
import com.lorveto.flashlight.flashalert.util.datautils.RingtoneUtils
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.setGridManager
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick

class RingtoneActivity : BaseActivity<ActivityRingtoneBinding>() {

    private val adapter by lazy { RingtoneAdapter() }

    override fun initView() {
        AdsSdk.initInterAds(this)
        binding.rcyRingtone.setGridManager(this, 1, adapter)
        adapter.dataList = DataUtil.getRingToneListDefault()
    }

    override fun initData() {}

    override fun initListener() {
        binding.imgBack.setOnSafeClick {
            onBack()
        }
        adapter.setOnClickItem { data, index ->
            MediaPlayerUtils.stopMediaPlayer()
            adapter.chooseRingtone(index)
            // A null item saves the default name, so a name is always stored.
            SharePrefUtils.setRingtone(data?.name ?: RingtoneUtils.nameDefaultRingTone)
            Constants.isRingToneChange = true
        }
        binding.btnTest.setOnSafeClick {
            MediaPlayerUtils.startMediaPlayer(
                this,
                RingtoneUtils.getRingToneByName(SharePrefUtils.getRingtone()),
                1f
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview so it does not keep playing once the screen is no longer in front.
        MediaPlayerUtils.stopMediaPlayer()
    }

    override fun onBack() {
        Constants.isBackUpdate = true
        ConfigActivity.resetValue()
        ConfigActivity.isRingTone = true
        // If no row is selected, indexOfFirst gives -1, which is passed on as 0, the first
        // ringtone.
        val i = adapter.dataList.indexOfFirst { it.isSelected }
        ConfigActivity.sourceSelect = if (i != -1) i else 0
        super.onBack()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityRingtoneBinding {
        return ActivityRingtoneBinding.inflate(inflater)
    }
}
