/*
 * Lets the user pick a flash speed from a three-column grid and test it on the torch. initView
 * marks the saved choice. Item clicks save a new choice and move the selection in the adapter. The
 * test button runs a short countdown that toggles the torch on each tick. stopFlash ends any test
 * on click, pause, destroy and finish, and onBack hands the saved speed to ConfigActivity.
 */
package com.lorveto.flashlight.flashalert.ui.speedflash

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.databinding.ActivitySpeedFlashBinding
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.datautils.DataUtil
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.datautils.SpeedFlashUtils
import com.lorveto.flashlight.flashalert.util.ex.setGridManager
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick

class SpeedFlashActivity : BaseActivity<ActivitySpeedFlashBinding>() {
    /**
     * Fetched anew by each startFlash and cleared by stopFlash once the torch is switched off, so
     * null means no test has touched the torch since the last stop.
     */
    private var cameraManager: CameraManager? = null
    private var timeCountDown: CountDownTimer? = null
    private var isPlayFlash = false


    override fun initData() {

    }

    private val adapter: SpeedFlashAdapter by lazy {
        SpeedFlashAdapter()
    }

    override fun initView() {
        AdsSdk.initInterAds(this)
        binding.rcySpeedFlash.setGridManager(this, 3, adapter)
        var listSpeedData = DataUtil.getFlashSpeedListDefault()
        val speedId = SharePrefUtils.getSpeedFlash()

        // The saved choice is marked only while speed mode is enabled; a stored -1 means none was
        // picked and falls back to the ic_speed_flash_04 item, the same default onBack uses.
        if (SharePrefUtils.isEnableSpeedMode()) {
            listSpeedData.firstOrNull { it.icon == (if (speedId == -1) R.drawable.ic_speed_flash_04 else speedId) }
                ?.apply {
                    isSelected = true
                }
        }
        adapter.dataList = listSpeedData
    }

    override fun initListener() {
        binding.imgBack.setOnSafeClick { onBack() }
        adapter.setOnClickItem { item, index ->
            Constants.isSpeedChange = true
            // A running test is stopped first so the torch does not keep blinking at the old
            // speed; the saved icon is the speed id that startFlash and onBack read back, with the
            // first entry of SpeedFlashUtils.listSpeedFlash used when the item is null.
            stopFlash()
            adapter.chooseSpeedFlash(index)
            SharePrefUtils.setSpeedFlash(item?.icon ?: SpeedFlashUtils.listSpeedFlash.first().icon)
        }

        binding.btnTest.setOnClickListener {
            startFlash()
        }
    }

    override fun inflateViewBinding(layoutInflater: LayoutInflater): ActivitySpeedFlashBinding {
        return ActivitySpeedFlashBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        stopFlash()
    }

    override fun onDestroy() {
        stopFlash()
        super.onDestroy()
    }

    private fun startFlash() {
        // A test still running is cancelled, so its finish cannot cut the new one short.
        timeCountDown?.cancel()
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        isPlayFlash = true
        Log.d("FlashCallApp", "startFlash")
        // With speed mode off the test blinks at a fixed 850 ms, otherwise at the delay mapped
        // from the saved speed.
        val timeDelay = when {
            SharePrefUtils.isEnableSpeedMode() -> SpeedFlashUtils.getFlashDelayByType(
                SharePrefUtils.getSpeedFlash()
            )

            else -> 850
        }
        // The test lasts two and a half intervals and ticks once per interval: with 850 ms it runs
        // 1700 + 425 = 2125 ms.
        val time = timeDelay.toLong() * 2 + timeDelay.toLong() / 2
        timeCountDown = object : CountDownTimer(time, timeDelay.toLong()) {
            private var isFlashOn = false

            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Ticks alternate: testFlash(false) turns the torch on, testFlash(true) off,
                    // so it blinks until stopFlash in onFinish or on pause.
                    testFlash(isFlashOn)
                    isFlashOn = !isFlashOn
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Leaves the torch off even if the last tick turned it on.
            override fun onFinish() {
                stopFlash()
                isPlayFlash = false
            }
        }.apply {
            start()
        }
    }

    /**
     * Drives the first camera listed by the camera service; any exception thrown here reaches the
     * catch in onTick.
     */
    private fun testFlash(isFlashOn: Boolean) {
        if (!isFlashOn) {
            cameraManager?.setTorchMode(
                cameraManager?.cameraIdList?.get(0)!!,
                true
            )
        } else {
            cameraManager?.setTorchMode(
                cameraManager?.cameraIdList?.get(0)!!,
                false
            )
        }
    }

    private fun stopFlash() {
        Log.d("FlashCallApp", "stopFlash")
        timeCountDown?.cancel()
        val cameraId = cameraManager?.cameraIdList?.get(0)
        // Torch errors are ignored, and the manager is dropped so a later call does nothing until
        // startFlash fetches it again.
        if (cameraId != null) {
            try {
                cameraManager?.setTorchMode(cameraId, false)
            } catch (e: Exception) {
            }
            cameraManager = null
        }
        isPlayFlash = false
    }

    /**
     * Before leaving, tells ConfigActivity to show the speed setting, using the saved speed or the
     * ic_speed_flash_04 default when none is stored.
     */
    override fun onBack() {
        Constants.isBackUpdate = true
        ConfigActivity.resetValue()
        ConfigActivity.isSpeed = true
        ConfigActivity.sourceSelect =
            SharePrefUtils.getSpeedFlash().let {
                if (it == -1) {
                    R.drawable.ic_speed_flash_04
                } else {
                    it
                }
            }
        super.onBack()
    }
}
