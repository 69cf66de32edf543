/*
 * Lets the user configure one alert setting: flash speed, call theme, ringtone or vibration
 * pattern, chosen by boolean extras on the launching intent. initView copies those extras into
 * companion-object fields that other screens also read. initData then builds a PatternEntity list
 * from the DataUtil defaults for that mode, marks one item as selected and previews it. Tapping an
 * item stores a pending choice in the companion temp fields, and for vibrate and speed it saves at
 * once. Done or Save writes the temp values to SharePrefUtils, raises a Constants change flag and
 * finishes. Permission and dialer-role requests go through ActivityResult launchers whose
 * callbacks refresh the permission dialogs, and the onPause and onDestroy hooks stop whatever
 * preview the active mode runs.
 */
package com.lorveto.flashlight.flashalert.ui.config

import android.Manifest.permission.ANSWER_PHONE_CALLS
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.role.RoleManager
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.data.PatternEntity
import com.lorveto.flashlight.flashalert.databinding.ActivityConfigBinding
import com.lorveto.flashlight.flashalert.ui.adapter.ItemPatternConfigAdapter
import com.lorveto.flashlight.flashalert.ui.home.DialogRequestThemeCallPermission
import com.lorveto.flashlight.flashalert.ui.home.DialogRequestWritePermission
import com.lorveto.flashlight.flashalert.ui.ringtone.RingtoneActivity
import com.lorveto.flashlight.flashalert.ui.selectapp.SelectAppActivity
import com.lorveto.flashlight.flashalert.ui.speedflash.SpeedFlashActivity
import com.lorveto.flashlight.flashalert.ui.themecall.ThemeCallActivity
import com.lorveto.flashlight.flashalert.ui.vibrate.VibrateRingtoneActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.binding.setMarginTop
import com.lorveto.flashlight.flashalert.util.datautils.DataUtil
import com.lorveto.flashlight.flashalert.util.datautils.MediaPlayerUtils
import com.lorveto.flashlight.flashalert.util.datautils.RingtoneUtils
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.datautils.SpeedFlashUtils
import com.lorveto.flashlight.flashalert.util.ex.*
import com.google.android.material.snackbar.Snackbar

/**
 * The mode flags are read once in initView and then decide which layouts show, which list initData
 * builds and what saveNormal writes. initData and saveNormal test speed, then theme call, then
 * ringtone, then vibrate, so if more than one extra is true only the first matching branch runs in
 * those methods.
 */
class ConfigActivity : BaseActivity<ActivityConfigBinding>() {
    private val configPatternAdapter by lazy { ItemPatternConfigAdapter() }
    /**
     * The dialogs are built lazily on first access, so a mode that never asks for a permission
     * never constructs them.
     */
    private val dialogCancelConfig by lazy { DialogCancelConfig(this) }
    private val dialogWritePermission by lazy { DialogRequestWritePermission(this) }
    private val dialogNotificationListener by lazy { DialogNotificationListenerPermission(this) }
    private val dialogThemeCallPermission by lazy { DialogRequestThemeCallPermission(this) }

    /**
     * Set when the theme-call entry is tapped without the needed permissions. The all-granted
     * callback in requestThemeCallPermission checks it before it opens ThemeCallActivity.
     */
    private var isOpenThemeCall = false
    /**
     * Toggled by btnTurnOnOff, startFlash, stopFlash and the timer's onFinish. It drives
     * stateSpeedFlash and tells onPause and onDestroy whether a flash run must be stopped.
     */
    private var isPlayFlash = false
    private var isPlayRingTone = false
    /**
     * In setDefaultPhoneApp it decides whether a dialer role we already hold is requested again.
     * In the startChangeDefaultDialler callback it picks between refreshing the dialog and
     * checking the current default dialer.
     */
    private var isReSetDialler = false

    /**
     * Holds the timer created by startFlash, so stopFlash can cancel a run that is still going.
     */
    private var timeCountDown: CountDownTimer? = null
    /**
     * stopFlash sets this to null after switching the torch off, and startFlash fetches it again
     * before every run.
     */
    private var cameraManager: CameraManager? = null

    /**
     * Companion fields are process-wide, not per instance, so values set here stay in place after
     * this activity finishes until something overwrites them or calls resetValue.
     */
    companion object {
        /**
         * These temp fields hold the choice made on this screen until saveNormal writes them. A
         * null value means nothing is written for that mode.
         */
        var tempSpeedSrc: Int? = null
        var tempThemeCallSrc: String? = null
        var tempRingToneSrc: String? = null
        var tempVibrateSrc: Int? = null
        var isThemeCall = false
        var isSpeed = false
        var isRingTone = false
        var isVibrate = false
        /**
         * The src the caller passed in as the current choice. For modes other than theme call and
         * ringtone, initData selects the list item whose src equals it.
         */
        var sourceSelect: Int = 0
        const val IS_SPEED = "is_speed"
        const val IS_THEME_CALL = "is_theme_call"
        const val IS_RING_TONE = "is_ring_tone"
        const val IS_VIBRATE = "is_vibrate"
        const val SOURCE_SELECTED = "source_selected"
        /**
         * Puts every shared field back to its default: temp choices to null, mode flags to false
         * and sourceSelect to 0. Because the fields are static, this keeps a later launch from
         * inheriting an earlier mode's pending choice.
         */
        fun resetValue() {
            tempThemeCallSrc = null
            tempRingToneSrc = null
            tempVibrateSrc = null
            tempSpeedSrc = null
            isThemeCall = false
            isSpeed = false
            isRingTone = false
            isVibrate = false
            sourceSelect = 0
        }
    }


    /**
     * Only checkPermissionReadPhoneState launches this. A denial shows a long snackbar and turns
     * call mode off in preferences, and a grant does nothing here.
     */
    private val requestPermissionReadPhone =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                showSnackBar(
                    getString(R.string.txt_please_allow_permission_read_phone_state),
                    Snackbar.LENGTH_LONG,
                    true
                )
                SharePrefUtils.setIsEnableCallMode(false)
            }
        }

    /**
     * Shared by openManageWriteSetting and openSettingOverlay, so both settings screens lead back
     * to the same refresh.
     */
    private val requestOpenSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The settings screen gives no useful result, so the dialogs re-check permissions on
            // return (write settings or, for the theme dialog, drawing over apps).
            dialogWritePermission.updateView()
            dialogThemeCallPermission.setupView()
        }
    /**
     * The grant result is ignored because updateView re-reads the permission state either way.
     */
    private val requestWriteStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            dialogWritePermission.updateView()
        }
    /**
     * Receives the result of both the RoleManager request (API 29 and up) and
     * ACTION_CHANGE_DEFAULT_DIALER (older versions).
     */
    private val startChangeDefaultDialler =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!isReSetDialler) {
                dialogThemeCallPermission.setupView()
            } else {
                val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
                // Only when this app is now the default dialer is isReSetDialler cleared and a
                // snackbar built that points to the app details settings.
                if (packageName == telecomManager.defaultDialerPackage) {
                    isReSetDialler = false
                    val snackbar = Snackbar.make(
                        binding.root,
                        getString(R.string.txt_disable_dialler),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction(getString(R.string.Go_to_setting)) {
                        // Uri.fromParts("package", packageName, null) gives a "package:" URI
                        // naming this app, which the app-details settings screen needs.
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }
                }
            }
        }

    /**
     * Both of these launchers refresh the theme-call dialog whatever the user answered, and the
     * dialog re-checks each permission itself.
     */
    private val requestReadContactPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            dialogThemeCallPermission.setupView()
        }
    private val requestAnswerCallPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            dialogThemeCallPermission.setupView()
        }

    /**
     * getBoolean and getInt return false or 0 for an absent key, and the ?: fallback covers a null
     * intent or null extras, so a bare launch leaves every mode off.
     */
    override fun initView() {
        AdsSdk.initInterAds(this)
        isSpeed = intent?.extras?.getBoolean(IS_SPEED) ?: false
        isThemeCall = intent?.extras?.getBoolean(IS_THEME_CALL) ?: false
        isRingTone = intent?.extras?.getBoolean(IS_RING_TONE) ?: false
        isVibrate = intent?.extras?.getBoolean(IS_VIBRATE) ?: false
        sourceSelect = intent?.extras?.getInt(SOURCE_SELECTED) ?: 0

        setupFirstView()
    }

    /**
     * Each mode hides its own entry layout so only links to the other settings remain. In ringtone
     * mode, for example, the theme-call, vibrate and speed entries stay visible, the ringtone
     * entry is gone, and the ringtone name and placeholder icon show. onResume can run this again,
     * so visibility is set explicitly on every call.
     */
    private fun setupFirstView() {
        binding.btnCancel.setMarginTop(15f)

        binding.rcvListPattern.setLinearLayoutManager(
            this,
            configPatternAdapter,
            RecyclerView.HORIZONTAL
        )

        binding.layoutThemeCall.showOrGone((!isThemeCall))
        binding.layoutRingTone.showOrGone(!isRingTone)
        binding.tvRingToneName.showOrHide(isRingTone)
        if (isRingTone) {
            loadToImageSelected(R.drawable.ic_item_ring_tone)
        }
        binding.layoutVibrate.showOrGone(!isVibrate)
        binding.layoutSpeed.showOrGone(!isSpeed)

        // Speed and theme-call modes hide every link to the other settings, as well as the volume
        // controls and Done. They rely on btnTurnOnOff or btnSave from setStateTypeSaveOnOff
        // instead.
        if (isSpeed || isThemeCall) {
            binding.layoutThemeCall.gone()
            binding.layoutRingTone.gone()
            binding.layoutVibrate.gone()
            binding.layoutSpeed.gone()
            binding.tvVolume.gone()
            binding.layoutVolume.gone()
            binding.btnDone.gone()
        }
    }

    override fun initData() {
        setStateTypeSaveOnOff()
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        // Only vibrate mode later calls startVibration and turnOffVibration, so the vibrator is
        // set up just in that mode.
        if (isVibrate) {
            initVibrator(this)
        }

        // The src type differs by mode. Speed and vibrate hold Int icons, theme call holds the
        // theme name as a String, and ringtone holds a fixed drawable with the file name in
        // nameRingTone. Every item starts unselected, and with no mode set the list is empty.
        val listSelected: List<PatternEntity> = if (isSpeed) {
            DataUtil.getFlashSpeedListDefault().map { srcFlash ->
                PatternEntity(
                    src = srcFlash.icon,
                    isSelected = false
                )
            }
        } else if (isThemeCall) {
            DataUtil.getThemeCallListDefault().map { srcThemCall ->
                PatternEntity(
                    src = srcThemCall.name,
                    isSelected = false
                )
            }
        } else if (isRingTone) {
            DataUtil.getRingToneListDefault().map { ringTone ->
                PatternEntity(
                    src = R.drawable.ic_item_ring_tone,
                    isSelected = false,
                    nameRingTone = ringTone.name
                )
            }
        } else if (isVibrate) {
            DataUtil.getVibrateRingToneListDefault().map { data ->
                PatternEntity(
                    src = data.icon,
                    isSelected = false
                )
            }
        } else emptyList()

        // Theme call and ringtone select the item that matches the saved preference, or else the
        // first item. For example, with ringtones [a, b, c] and "b" saved, b is selected, and with
        // an unknown saved name, a is. Other modes select only an exact sourceSelect match, so
        // nothing may be selected. An empty list selects nothing in every case.
        if (isThemeCall) {
            // In theme-call mode the preview moves to imgSelectedTheme.
            binding.imgSelected.gone()
            binding.imgSelectedTheme.show()
            listSelected.firstOrNull { it.src == SharePrefUtils.getThemeCall() }?.apply { isSelected = true }
                ?: listSelected.firstOrNull()?.apply { isSelected = true }
        } else if (isRingTone) {
            listSelected.firstOrNull { it.nameRingTone == SharePrefUtils.getRingtone() }?.apply { isSelected = true }
                ?: listSelected.firstOrNull()?.apply { isSelected = true }
        } else {
            listSelected.firstOrNull { it.src == sourceSelect }
                ?.apply { isSelected = true }
        }

        // The list must reach the adapter before getItemSelected is read, since that reads the
        // adapter's data.
        configPatternAdapter.dataList = listSelected
        if (isRingTone) {
            configPatternAdapter.getItemSelected()?.nameRingTone?.let {
                binding.tvRingToneName.text = it
            }
        } else if (isThemeCall) {
            // The cast holds because theme-call items store the theme name as src. getUrlThemCall
            // turns that name into the image source.
            configPatternAdapter.getItemSelected()?.src?.let {
                loadToImageSelected((it as String).getUrlThemCall())
            }
        } else {
            configPatternAdapter.getItemSelected()?.src?.let {
                loadToImageSelected(it)
            }
        }

        // indexOfFirst returns -1 when nothing is selected, and in that case no scroll is made.
        val indexSelectItem = configPatternAdapter.dataList.indexOfFirst { it.isSelected }
        if (indexSelectItem > -1) {
            binding.rcvListPattern.smoothScrollToPosition(indexSelectItem)
        }

        // Seeding the temp fields from the initial selection lets Save keep the current choice
        // even when nothing is tapped. Theme call is not seeded, so Save writes a theme only after
        // an item click has set tempThemeCallSrc.
        if (isSpeed) {
            tempSpeedSrc = configPatternAdapter.getItemSelected()?.src as? Int
        } else if (isVibrate) {
            tempVibrateSrc = configPatternAdapter.getItemSelected()?.src as? Int
        } else if (isRingTone) {
            // A choice made in RingtoneActivity comes back as the saved ringtone, which Save sets.
            tempRingToneSrc = configPatternAdapter.getItemSelected()?.nameRingTone
        }
    }

    /**
     * The system back action goes through the same confirmation as the Cancel button.
     */
    override fun onBack() {
        showDialogCancelConfig()
    }

    /**
     * Called from Save and Done, and also from each item tap in vibrate, speed and the no-mode
     * branch, so those taps save immediately and show the toast each time. In ringtone mode the
     * preview stops first, then the name is stored and applied to the device through
     * SetRingToneDevice.
     */
    private fun saveNormal() {
        showToast(getString(R.string.txt_all_settings_have_been_saved))

        if (isSpeed) {
            Constants.isSpeedChange = true
            tempSpeedSrc?.let { SharePrefUtils.setSpeedFlash(it) }
        } else if (isThemeCall) {
            Constants.isThemeCallChange = true
            tempThemeCallSrc?.let { SharePrefUtils.setThemeCall(it) }
        } else if (isRingTone) {
            MediaPlayerUtils.stopMediaPlayer()
            Constants.isRingToneChange = true
            tempRingToneSrc?.let { SharePrefUtils.setRingtone(it) }
            tempRingToneSrc?.let { SetRingToneDevice(it, this).execute() }
        } else if (isVibrate) {
            Constants.isVibrateChange = true
            tempVibrateSrc?.let { SharePrefUtils.setVibrateRingtone(it) }
        }
    }

    /**
     * Constants.isBackUpdate is raised before saving. The onResume of this class consumes that
     * flag by clearing it and rebuilding the views and the list.
     */
    private fun saveAndExit() {
        Constants.isBackUpdate = true
        saveNormal()
        finishWithSlide()
    }

    override fun initListener() {
        binding.btnCancel.setOnSafeClick {
            showDialogCancelConfig()
        }

        binding.btnDone.setOnSafeClick {
            saveAndExit()
        }

        // The adapter hands back the item and then the position, and clickItemPattern takes them
        // in the opposite order.
        this.configPatternAdapter.setOnClickItem { item, position ->
            clickItemPattern(position, item)
        }

        binding.sbVolumeRingTone.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The label shows the raw progress value. In ringtone mode, progress / 100f sets the
            // preview volume, so 75 gives 0.75.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.txtBatteryOfSave.text = "$progress %"
                if (isRingTone) {
                    MediaPlayerUtils.setVolume(progress / 100f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // With the needed permissions the theme picker opens after showInter. Without them the
        // flag is set so the all-granted callback in requestThemeCallPermission can open it later.
        binding.layoutThemeCall.setOnSafeClick {
            if (availableToSetThemeCall(this)) {
                showInter {
                    openActivity(ThemeCallActivity::class.java, false, true, null)
                }
            } else {
                this.isOpenThemeCall = true
                requestThemeCallPermission()
            }
        }
        binding.layoutRingTone.setOnSafeClick {
            // Without write-settings permission the dialog offers a runtime request or the system
            // settings screen. The callback registered after it opens RingtoneActivity once every
            // permission is granted, with no showInter step.
            if (!hasWriteSettingPermission(this)) {
                dialogWritePermission.show(
                    showNote = false,
                    actionRequestWrite = {
                        requestWriteStorageLauncher.launch(WRITE_EXTERNAL_STORAGE)
                    },
                    actionRequestOpenSetting = {
                        openManageWriteSetting()
                    }
                )
                dialogWritePermission.setOnAllPermissionGranted {
                    openActivity(RingtoneActivity::class.java, false, true, null)
                }
            } else {
                showInter {
                    openActivity(RingtoneActivity::class.java, false, true, null)
                }
            }
        }
        binding.layoutVibrate.setOnSafeClick {
            showInter {
                openActivity(VibrateRingtoneActivity::class.java, false, true, null)
            }
        }
        binding.layoutSpeed.setOnSafeClick {
            showInter {
                openActivity(SpeedFlashActivity::class.java, false, true, null)
            }
        }

        // The same button starts and stops a flash preview run.
        binding.btnTurnOnOff.onDebounceClick {
            if (!isPlayFlash) {
                isPlayFlash = true
                startFlash()
            } else {
                isPlayFlash = false
                stopFlash()
            }
        }
        binding.btnSave.onDebounceClick {
            saveAndExit()
        }
    }

    /**
     * While a run is playing, the pattern list gives way to the "flash off" panel and lock icon,
     * so the pattern list cannot be tapped during a run.
     */
    private fun stateSpeedFlash() {
        if (!isPlayFlash) {
            binding.btnTurnOnOff.text = getString(R.string.txt_turn_on)
            binding.btnTurnOnOff.setBackgroundResource(R.drawable.bg_turn_on_blue_gradient)
            binding.rcvListPattern.show()
            binding.llFlashOffed.gone()
            binding.imvLocked.gone()
        } else {
            binding.btnTurnOnOff.text = getString(R.string.txt_turn_off)
            binding.btnTurnOnOff.setBackgroundResource(R.drawable.bg_turn_off_red)
            binding.rcvListPattern.hide()
            binding.llFlashOffed.show()
            binding.imvLocked.show()
        }
    }

    /**
     * Speed mode shows the on/off button and hides Save. Theme call, ringtone and vibrate show
     * Save, and no mode hides it. Outside speed mode, btnTurnOnOff visibility is left as it is.
     */
    private fun setStateTypeSaveOnOff() {
        if (isSpeed) {
            binding.btnTurnOnOff.show()
            binding.btnSave.hide()
        } else if (isThemeCall || isRingTone || isVibrate) {
            binding.btnSave.show()
        } else {
            binding.btnSave.hide()
        }
    }


    override fun inflateViewBinding(inflater: LayoutInflater): ActivityConfigBinding {
        return ActivityConfigBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        setUpSelectAppLayout(isNotificationListenerServiceEnabled() && SharePrefUtils.isEnableNotificationListener())

        // The flag is cleared before rebuilding so the rebuild runs once. Rerunning initData
        // re-reads the saved preferences, so a choice saved while this screen was paused shows up
        // on return.
        if (Constants.isBackUpdate) {
            Constants.isBackUpdate = false
            setupFirstView()
            initData()
        }
    }

    /**
     * Stops only the preview that belongs to the current mode. Theme-call mode has no preview to
     * stop.
     */
    override fun onPause() {
        super.onPause()
        if (isSpeed) {
            if (isPlayFlash) {
                stopFlash()
            }
        } else if (!isSpeed && !isThemeCall) {
            if (isRingTone) {
                MediaPlayerUtils.stopMediaPlayer()
            } else if (isVibrate) {
                turnOffVibration()
            }
        }
    }

    /**
     * The same cleanup as onPause runs before super.onDestroy. In ringtone mode the player is
     * stopped only when isPlayRingTone is true.
     */
    override fun onDestroy() {
        if (isSpeed) {
            if (isPlayFlash) {
                stopFlash()
            }
        } else if (!isSpeed && !isThemeCall) {
            if (isRingTone) {
                if (isPlayRingTone) {
                    MediaPlayerUtils.stopMediaPlayer()
                }
            } else if (isVibrate) {
                turnOffVibration()
            }
        }
        super.onDestroy()
    }

    /**
     * Speed mode leaves at once. Other modes ask for confirmation first, and the dialog callback
     * finishes the screen. Neither path saves the pending temp choices.
     */
    private fun showDialogCancelConfig() {
        if (isSpeed) {
            finishWithSlide()
        } else {
            this.dialogCancelConfig.show {
                finishWithSlide()
            }
        }
    }

    /**
     * Below the level isSdk26 checks, only a snackbar is shown. Otherwise each dialog action
     * starts its own launcher or settings screen, and their results come back to setupView.
     */
    private fun requestThemeCallPermission() {
        if (!isSdk26()) {
            this.showSnackBar(getString(R.string.txt_device_not_support_feature), Snackbar.LENGTH_LONG, true)
        } else {
            this.dialogThemeCallPermission.show(showNote = false,
                actionCancel = {

                },
                actionChangeDefaultPhoneApp = {
                    setDefaultPhoneApp()
                },
                actionRequestContact = {
                    requestReadContactPermission.launch(READ_CONTACTS)
                },
                actionRequestOverlay = {
                    openSettingOverlay()
                },
                actionRequestAnswerPermission = {
                    if (isSdk26()) {
                        requestAnswerCallPermission.launch(ANSWER_PHONE_CALLS)
                    } else {
                        this.dialogThemeCallPermission.setupView()
                        this.showSnackBar(getString(R.string.txt_device_not_support_feature), Snackbar.LENGTH_LONG, true)
                    }
                })

            // The callback opens ThemeCallActivity only when the request began from a tap on the
            // theme-call entry.
            this.dialogThemeCallPermission.setOnAllPermissionGranted {
                if (isOpenThemeCall) {
                    openActivity(ThemeCallActivity::class.java, false, true, null)
                }
            }
        }
    }


    private fun startFlash() {
        cameraManager =
            getSystemService(CAMERA_SERVICE) as CameraManager
        isPlayFlash = true
        Log.d("FlashCallApp", "startFlash")
        // The tick interval comes from the saved speed type when speed mode is on, and is
        // otherwise a fixed 850 ms.
        val speed: Number = if (SharePrefUtils.isEnableSpeedMode()) {
            SpeedFlashUtils.getFlashDelayByType(SharePrefUtils.getSpeedFlash())
        } else {
            850
        }

        Log.d("FlashCallApp", "startFlash: speed $speed")
        val type = SharePrefUtils.getTypeFlash()
        // The run lasts five and a half intervals with a tick every interval, the first tick due
        // at start. With 850 ms that is 850 × 5 + 425 = 4675 ms.
        timeCountDown = object : CountDownTimer(
            speed.toLong() * 5 + speed.toLong() / 2,
            speed.toLong()
        ) {
            // Errors from the camera are printed and swallowed, so one failed torch call does not
            // end the timer.
            override fun onTick(millisUntilFinished: Long) {
                try {
                    turnFlashWithStyle(type, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // stopFlash resets the torch, the timer, the flag and the buttons in one place.
            override fun onFinish() {
                stopFlash()
                isPlayFlash = false
            }
        }
        timeCountDown?.start()
        stateSpeedFlash()
    }

    /**
     * Both styles use the first camera id. Type 0 sets the torch to !isFlashOn, and since
     * startFlash passes false, each tick switches it on. Any other type gives a double blink on
     * each tick: on at 0 ms, off at 40, on at 80 and off at 120, posted to the main looper.
     */
    private fun turnFlashWithStyle(typeFlash: Int, isFlashOn: Boolean) {
        var cameraId: String? = null
        if (typeFlash == 0) {
            cameraId = cameraManager?.cameraIdList?.get(0)
            cameraManager?.setTorchMode(cameraId!!, !isFlashOn)
        } else {
            // blink the torch on and off quickly
            cameraId = cameraManager?.cameraIdList?.get(0)
            cameraManager?.setTorchMode(cameraId!!, true)
            Handler(Looper.getMainLooper()).postDelayed({
                cameraManager?.setTorchMode(cameraId!!, false)
            }, 40)
            Handler(Looper.getMainLooper()).postDelayed({
                cameraManager?.setTorchMode(cameraId!!, true)
            }, 80)
            Handler(Looper.getMainLooper()).postDelayed({
                cameraManager?.setTorchMode(cameraId!!, false)
            }, 120)
        }
    }

    /**
     * Called from the toggle, from the timer's onFinish, and from onPause and onDestroy. It turns
     * the torch off with errors ignored, then drops the manager. If the manager is already null,
     * the torch step is skipped.
     */
    private fun stopFlash() {
        Log.d("FlashCallApp", "stopFlash")
        timeCountDown?.cancel()
        val cameraId = cameraManager?.cameraIdList?.get(0)
        if (cameraId != null) {
            try {
                cameraManager?.setTorchMode(cameraId, false)
            } catch (e: Exception) {
            }
            cameraManager = null
        }
        isPlayFlash = false
        stateSpeedFlash()
    }

    private fun clickItemPattern(position: Int, item: PatternEntity?) {
        // The adapter's selection is updated first, so getItemSelected returns the tapped item in
        // the ringtone branch.
        this.configPatternAdapter.setSelectType(position)
        if (isThemeCall) {
            loadToImageSelected((item!!.src as String).getUrlThemCall())
            tempThemeCallSrc = item.src as String
        } else if (isRingTone) {
            // The old preview stops before a new one starts, so two sounds never overlap. The
            // fallback file name is used only when no item is selected.
            MediaPlayerUtils.stopMediaPlayer()
            binding.tvRingToneName.text = item?.nameRingTone ?: ""
            tempRingToneSrc = item?.nameRingTone
            val nameRingTone = configPatternAdapter.getItemSelected()?.nameRingTone ?: "sound_neon1.mp3"
            val volume = binding.sbVolumeRingTone.progress / 100f
            MediaPlayerUtils.startMediaPlayer(
                this,
                RingtoneUtils.getRingToneByName(nameRingTone),
                volume
            )
        } else if (isVibrate) {
            // Vibrate mode saves the pattern at once and starts a preview vibration.
            loadToImageSelected(item!!.src)
            tempVibrateSrc = item.src as Int
            saveNormal()
            startVibration(-1)
        } else if (isSpeed) {
            loadToImageSelected(item!!.src)
            tempSpeedSrc = item.src as Int
            saveNormal()
        } else {
            loadToImageSelected(item!!.src)
            saveNormal()
        }
    }

    /**
     * Glide accepts either a drawable resource Int or a URL String. In theme-call mode imgSelected
     * is gone, so the image also goes into imgSelectedTheme.
     */
    private fun loadToImageSelected(source: Any?) {
        Glide.with(this).load(source).into(binding.imgSelected)
        if (isThemeCall) {
            Glide.with(this).load(source).into(binding.imgSelectedTheme)
        }
    }

    private fun goToSelectApp() {
        openActivity(SelectAppActivity::class.java, false, true, null)
    }

    private fun checkPermissionReadPhoneState() {
        // launch returns before the user answers, so the second check passes only if the
        // permission was already granted. A fresh grant reaches only the launcher callback.
        if (!hasPermission(READ_PHONE_STATE)) {
            requestPermissionReadPhone.launch(READ_PHONE_STATE)
        }
        if (hasPermission(READ_PHONE_STATE)) {
            setStateTypeSaveOnOff()
            SharePrefUtils.setIsEnableFlashMode(true)
        }
    }

    private fun setUpSelectAppLayout(isEnableStatusLock: Boolean) {
    }

    /**
     * The package URI opens this app's write-settings page, and the result refreshes the dialogs
     * through requestOpenSettingLauncher.
     */
    private fun openManageWriteSetting() {
        val intent =
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName"))
        requestOpenSettingLauncher.launch(intent)
    }

    /**
     * On API 29 and up, the dialer role is requested when we do not hold it, or when we hold it
     * and isReSetDialler is set. If the role is unavailable, nothing happens. Older versions use
     * the telecom change-dialer intent with this package name. Every path returns through
     * startChangeDefaultDialler.
     */
    private fun setDefaultPhoneApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // API 29
            val roleManager = getSystemService(ROLE_SERVICE) as RoleManager
            val isAvailable = roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)
            val isHeld = roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
            if (isAvailable) {
                if (isReSetDialler && isHeld) {
                    val roleRequestIntent = roleManager.createRequestRoleIntent(
                        RoleManager.ROLE_DIALER
                    )
                    startChangeDefaultDialler.launch(roleRequestIntent)
                } else if (!isHeld) {
                    val roleRequestIntent = roleManager.createRequestRoleIntent(
                        RoleManager.ROLE_DIALER
                    )
                    startChangeDefaultDialler.launch(roleRequestIntent)
                }
            }
        } else { // API < 29
            val intent =
                Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
            intent.putExtra(
                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                packageName
            )
            startChangeDefaultDialler.launch(intent)
        }
    }


    /**
     * Opens the draw-over-apps settings page for this package. On return, setupView re-checks the
     * overlay permission.
     */
    private fun openSettingOverlay() {
        val intent = Intent().apply {
            action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            data = Uri.fromParts("package", packageName, null)
        }
        requestOpenSettingLauncher.launch(intent)
    }


}
