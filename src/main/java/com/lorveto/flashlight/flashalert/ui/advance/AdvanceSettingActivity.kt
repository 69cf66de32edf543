/*
 * Screen for the advanced alert settings, all stored in SharePrefUtils. initView copies the stored
 * values into the seek bar, switches, time labels and ringer-mode icons. initListener saves each
 * user change as it happens. showMode redraws the three ringer-mode icons after every toggle.
 * onResume connects NotificationService when notification listener access is on. The permission
 * launcher turns call mode off if the user denies reading the phone state.
 */
package com.lorveto.flashlight.flashalert.ui.advance

import android.Manifest
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.databinding.ActivityAdvanceSettingBinding
import com.lorveto.flashlight.flashalert.service.NotificationService
import com.lorveto.flashlight.flashalert.ui.network.DialogChooseTime
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.connectService
import com.lorveto.flashlight.flashalert.util.ex.hasPermission
import com.lorveto.flashlight.flashalert.util.ex.isNotificationListenerServiceEnabled
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.showSnackBar
import com.google.android.material.snackbar.Snackbar

class AdvanceSettingActivity : BaseActivity<ActivityAdvanceSettingBinding>() {
    /**
     * The launcher is registered as a field, so it exists before the activity starts, as the
     * result API requires. On denial it shows a long snackbar and sets call mode off in
     * preferences. A grant changes nothing here.
     */
    private val requestPermissionReadPhone =
        registerForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            callback = { granted ->
                run {
                    if (!granted) {
                        showSnackBar(
                            getString(R.string.txt_please_allow_permission_read_phone_state),
                            Snackbar.LENGTH_LONG,
                            true
                        )
                        SharePrefUtils.setIsEnableCallMode(false)
                    }
                }
            }
        )

    override fun initView() {
        AdsSdk.initInterAds(this)

        // The 0 to 100 range matches the percent label, and both are set from the same stored
        // value.
        binding.sbBatterySave.max = 100
        binding.sbBatterySave.progress = SharePrefUtils.getPinBatterySave()
        binding.txtBatteryOfSave.setText("${SharePrefUtils.getPinBatterySave()}%")

        binding.swNoDisturb.isChecked = SharePrefUtils.isNoDisturb()

        binding.swBatterySave.isChecked = SharePrefUtils.isBatterySave()

        binding.swFlashOnOff.isChecked = SharePrefUtils.isScreenOn()

        binding.txtTimeFrom.text = SharePrefUtils.getNoDisturbTimeFrom()
        binding.txtTimeTo.text = SharePrefUtils.getNoDisturbTimeTo()

        // The three ringer-mode icons come from their stored flags.
        showMode()
    }

    /**
     * The three modes are separate flags, so any mix can be shown, for example normal and silent
     * both on. Each icon is set in both branches, so the screen always matches the stored flags.
     */
    private fun showMode() {
        if (SharePrefUtils.isRingerNormalMode()) {
            binding.imgModeNormal.setImageResource(R.drawable.ic_mode_normal_selected)
        } else {
            binding.imgModeNormal.setImageResource(R.drawable.ic_mode_normal_no)
        }
        if (SharePrefUtils.isRingerVibrateMode()) {
            binding.imgModeVibrate.setImageResource(R.drawable.ic_mode_vibrate_selected)
        } else {
            binding.imgModeVibrate.setImageResource(R.drawable.ic_mode_vibrate_no)
        }
        if (SharePrefUtils.isRingerSilentMode()) {
            binding.imgModeSilent.setImageResource(R.drawable.ic_mode_silent_selected)
        } else {
            binding.imgModeSilent.setImageResource(R.drawable.ic_mode_silent_no)
        }
    }

    override fun initListener() {
        binding.imgBack.setOnSafeClick {
            onBack()
        }

        binding.sbBatterySave.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                // The label follows every change, but only a drag by the user is saved, so setting
                // the progress in code is never written back.
                binding.txtBatteryOfSave.text = "$progress%"
                if (fromUser) {
                    SharePrefUtils.setPinBatterySave(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // A switch has already toggled by the time its click listener runs, so isChecked here is
        // the new state that gets stored.
        binding.swNoDisturb.setOnClickListener {
            SharePrefUtils.setNoDisturb(binding.swNoDisturb.isChecked)
        }

        binding.swBatterySave.setOnClickListener {
            SharePrefUtils.setBatterySave(binding.swBatterySave.isChecked)
        }

        binding.swFlashOnOff.setOnClickListener {
            SharePrefUtils.setIsScreenOn(binding.swFlashOnOff.isChecked) }

        binding.txtTimeFrom.setOnClickListener {
            val time = SharePrefUtils.getNoDisturbTimeFrom()
            // The stored time must look like HH:mm. Characters 0 to 1 are the hour and 3 to 4 the
            // minute, so "22:30" gives 22 and 30. A shorter or non-numeric value makes substring
            // or toInt throw.
            val hourStart = time.substring(0, 2).toInt()
            val minuteStart = time.substring(3, 5).toInt()
            // The dialog opens at the stored time. Its callback gets the chosen time as text,
            // updates the label and saves it.
            DialogChooseTime(this).show(
                hourStart,
                minuteStart
            ) {
                binding.txtTimeFrom.text = it
                SharePrefUtils.setNoDisturbTimeFrom(it)
            }
        }

        binding.txtTimeTo.setOnClickListener {
            // The end time is parsed and saved the same way as the start time.
            val time = SharePrefUtils.getNoDisturbTimeTo()
            val hourTo = time.substring(0, 2).toInt()
            val minuteTo = time.substring(3, 5).toInt()
            DialogChooseTime(this).show(
                hourTo,
                minuteTo,
            ) {
                binding.txtTimeTo.text = it
                SharePrefUtils.setNoDisturbTimeTo(it)
            }
        }

        binding.llModeNormal.setOnSafeClick {
            // This flips only this mode's flag, then redraws all three icons.
            SharePrefUtils.setIsRingerNormalMode(!SharePrefUtils.isRingerNormalMode())
            showMode()
        }
        binding.llModeVibrate.setOnSafeClick {
            SharePrefUtils.setIsRingerVibrateMode(!SharePrefUtils.isRingerVibrateMode())
            showMode()
         }
        binding.llModeSilent.setOnSafeClick {
            SharePrefUtils.setIsRingerSilentMode(!SharePrefUtils.isRingerSilentMode())
            showMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the screen comes back into view, so the service is connected once
        // the user has enabled listener access.
        if (this.isNotificationListenerServiceEnabled()) {
            connectService(this, NotificationService::class.java)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityAdvanceSettingBinding.inflate(inflater)

    private fun checkPermissionReadPhoneState() {
        // The request is made only when the permission is missing, and the registered callback
        // handles a denial.
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            requestPermissionReadPhone.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    override fun initData() {
    }
}
