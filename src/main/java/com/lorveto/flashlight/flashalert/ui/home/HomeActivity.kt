/*
 * Runs the home screen: a master flash-alert on/off control, four tabs, grids for flash type,
 * flash speed, call themes and ringtones, and switches for theme call and ringtone that need extra
 * permissions first. The master state is stored in SharePrefUtils and is turned on only once
 * READ_PHONE_STATE is held. setupLayout enables or dims the dependent views to match that state.
 * Permission requests go through activity-result launchers declared as fields, and their callbacks
 * refresh whichever permission dialog is open. onResume re-reads the stored switches and reloads
 * any grid whose Constants change flag is set, and onDestroy schedules a reminder while call mode
 * is off.
 */
package com.lorveto.flashlight.flashalert.ui.home

import android.Manifest
import android.app.AlarmManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.ads.NativeAdsUtil
import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.base.FlashCallApplication
import com.lorveto.flashlight.flashalert.data.RingToneEntity
import com.lorveto.flashlight.flashalert.databinding.LayoutHomeBinding
import com.lorveto.flashlight.flashalert.model.ThemeCallModel
import com.lorveto.flashlight.flashalert.receiver.cancelReminder
import com.lorveto.flashlight.flashalert.receiver.setReminder
import com.lorveto.flashlight.flashalert.service.IncomingCallService
import com.lorveto.flashlight.flashalert.service.NotificationService
import com.lorveto.flashlight.flashalert.ui.adapter.FlashSpeedAdapter
import com.lorveto.flashlight.flashalert.ui.adapter.FlashTypeAdapter
import com.lorveto.flashlight.flashalert.ui.adapter.RingToneAdapter
import com.lorveto.flashlight.flashalert.ui.adapter.ThemeCallHomeAdapter
import com.lorveto.flashlight.flashalert.ui.adapter.VibrateRingToneAdapter
import com.lorveto.flashlight.flashalert.ui.advance.AdvanceSettingActivity
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.ui.config.DialogReadPhonePermission
import com.lorveto.flashlight.flashalert.ui.switch_.SwitchActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.FlashModeUtils
import com.lorveto.flashlight.flashalert.util.binding.setMarginTop
import com.lorveto.flashlight.flashalert.util.datautils.DataUtil
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.SetRingToneDevice
import com.lorveto.flashlight.flashalert.util.ex.availableToSetThemeCall
import com.lorveto.flashlight.flashalert.util.ex.connectService
import com.lorveto.flashlight.flashalert.util.ex.gone
import com.lorveto.flashlight.flashalert.util.ex.hasPermission
import com.lorveto.flashlight.flashalert.util.ex.hasWriteSettingPermission
import com.lorveto.flashlight.flashalert.util.ex.isNotificationListenerServiceEnabled
import com.lorveto.flashlight.flashalert.util.ex.isSdk26
import com.lorveto.flashlight.flashalert.util.ex.isSdk33
import com.lorveto.flashlight.flashalert.util.ex.isSdkS
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.openActivity
import com.lorveto.flashlight.flashalert.util.ex.resetRingToneToDefault
import com.lorveto.flashlight.flashalert.util.ex.setGridManager
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.show
import com.lorveto.flashlight.flashalert.util.ex.showInter
import com.lorveto.flashlight.flashalert.util.ex.showSnackBar
import com.lorveto.flashlight.flashalert.util.ex.showToast
import com.lorveto.flashlight.flashalert.util.ex.openExactAlarmSettingPage
import com.lorveto.flashlight.flashalert.util.ex.isCallEnable
import com.lorveto.flashlight.flashalert.util.ex.isFlashEnable
import com.lorveto.flashlight.flashalert.util.ex.trackingEvent
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar

/**
 * Uses LayoutHomeBinding as its view binding, which inflateViewBinding creates for BaseActivity.
 */
class HomeActivity : BaseActivity<LayoutHomeBinding>() {

    /**
     * True only during the one second after a first back press; onBack reads it, and a delayed
     * task on handler clears it.
     */
    private var isClickBack = false
    /**
     * Holds one of the TAB_ constants; setStateTab reads it to pick the icons and the visible
     * scroll view. The screen starts on the flash alert tab.
     */
    private var currentTab = TAB_FLASH_ALERT
    /**
     * Uses the main looper, so the delayed back-press reset runs on the UI thread that reads
     * isClickBack.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set when the read-phone dialog sends the user to the app details page. onResume checks it
     * together with the permission to finish turning flash mode on, then clears it.
     */
    private var isRequestReadPhonePermission = false
    /**
     * The adapters are created on first use. initRecyclerView attaches them, and initListener and
     * the loadData methods work on the same instances.
     */
    private val flashTypeAdapter by lazy {
        FlashTypeAdapter()
    }

    private val flashSpeedAdapter by lazy {
        FlashSpeedAdapter()
    }

    private val themeCallAdapter by lazy {
        ThemeCallHomeAdapter()
    }

    private val ringToneAdapter by lazy {
        RingToneAdapter()
    }

    private val vibrateRingToneAdapter by lazy {
        VibrateRingToneAdapter()
    }

    /**
     * The dialogs are built lazily with this activity. The result launchers below call updateView
     * or setupView on them, so each dialog redraws its permission rows after a request returns.
     */
    private val dialogWritePermission by lazy {
        DialogRequestWritePermission(this)
    }

    private val dialogThemeCallPermission by lazy {
        DialogRequestThemeCallPermission(this)
    }

    private val dialogReadPhonePermission by lazy {
        DialogReadPhonePermission(this)
    }

    /**
     * Every launcher is registered as a field initializer, because the Activity Result API
     * requires registration before the activity is started. This one returns from the overlay
     * settings page and refreshes the theme-call dialog.
     */
    private val requestOpenSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        dialogThemeCallPermission.setupView()
    }

    /**
     * Left internal so other code can start it. The write dialog refreshes whether the permission
     * was granted or denied.
     */
    internal val requestWriteStorageLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        dialogWritePermission.updateView()
    }

    /**
     * Returns from the manage-write-settings page opened by openManageWriteSetting, then redraws
     * the write dialog.
     */
    private val requestOpenWriteSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        dialogWritePermission.updateView()
    }

    /**
     * The answer-calls and read-contacts results only refresh the theme-call dialog. That dialog
     * decides when everything is granted.
     */
    private val requestAnswerCallPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        dialogThemeCallPermission.setupView()
    }

    private val requestReadContactPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        dialogThemeCallPermission.setupView()
    }

    /**
     * Receives the result of the default-dialer request from setDefaultPhoneApp, refreshes the
     * theme-call dialog, and reads the current default dialer package.
     */
    private val startChangeDefaultDialler = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        dialogThemeCallPermission.setupView()
        val defaultDial =
            (getSystemService(Context.TELECOM_SERVICE) as TelecomManager).defaultDialerPackage
        if (packageName == defaultDial) {

        }
    }

    /**
     * Handles the system READ_PHONE_STATE request started by checkPermissionReadPhoneState.
     * Denied: the layout is shown off and the explanation dialog opens, which also stores flash
     * mode as off. Granted: flash mode is stored on, the power images are shown, the first home
     * launch is marked done, and on API 33+ notification permission is asked next.
     */
    private val requestPermissionReadPhone = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            setStateSwitch(false)
            showSnackBarRequiredPermission()
        } else {

            SharePrefUtils.setIsEnableFlashMode(true)
            setStateSwitch(true)
            SharePrefUtils.setIsFirstLaunchHome(false)
            binding.swPowerAlert.show()
            binding.swPowerLight.show()
            if (isSdk33() && !this.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Runs for both outcomes, so the incoming-call service is connected even after a denial.
        connectService(this@HomeActivity, IncomingCallService::class.java)
    }

    /**
     * Only a grant does anything. On Android 12+ it then checks whether exact alarms may be
     * scheduled, because the onDestroy reminder depends on them.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                if (isSdkS()) {
                    if (!alarmManager.canScheduleExactAlarms()) {
                        showSnackBarOpenSettingExactAlarm()
                    }
                }
            }
        }

    /**
     * Stays on screen until it is closed or its action is tapped. The action opens the system
     * exact-alarm settings for this app.
     */
    private fun showSnackBarOpenSettingExactAlarm() {
        showSnackBar(
            "Please allow exact alarm permission to enable reminder feature",
            Snackbar.LENGTH_INDEFINITE, isClickClose = true
        ) { openExactAlarmSettingPage(this@HomeActivity) }
    }

    /**
     * Sets up the interstitial ads, then fills two native ad slots. If remote config turns native
     * ads off, the first slot is hidden. If the application already holds a loaded native ad, that
     * one ad goes into both slots and is marked as in use. Otherwise two separate loads run, and
     * each one fills its own slot on success.
     */
    private fun initAds() {
        AdsSdk.initInterAds(this)
        if (!RemoteConfigUtil.isShowNative()) binding.layoutNativeAd.root.gone()
        else {
            if (FlashCallApplication.nativeAd != null) {
                FlashCallApplication.nativeUsing = true
                binding.layoutNativeAd.background.show()
                binding.layoutNativeAd.layoutBase.gone()
                NativeAdsUtil.populateNativeAdView(
                    FlashCallApplication.nativeAd,
                    binding.layoutNativeAd.root, binding.layoutNativeAd
                )
                binding.layoutNativeAd2.background.show()
                binding.layoutNativeAd2.layoutBase.gone()
                NativeAdsUtil.populateNativeAdView(
                    FlashCallApplication.nativeAd,
                    binding.layoutNativeAd2.root,
                    binding.layoutNativeAd2
                )
            } else {
                // The failure callbacks are empty, so a slot whose load fails keeps its layoutBase
                // view and stays without a background.
                NativeAdsUtil.loadNativeAds(
                    this,
                    { nativeAd ->
                        binding.layoutNativeAd.background.show()
                        binding.layoutNativeAd.layoutBase.gone()
                        NativeAdsUtil.populateNativeAdView(
                            nativeAd, binding.layoutNativeAd.root,
                            binding.layoutNativeAd
                        )
                    }, {}
                )

                NativeAdsUtil.loadNativeAds(
                    this,
                    { nativeAd ->
                        binding.layoutNativeAd2.background.show()
                        binding.layoutNativeAd2.layoutBase.gone()
                        NativeAdsUtil.populateNativeAdView(
                            nativeAd, binding.layoutNativeAd2.root,
                            binding.layoutNativeAd2
                        )
                    }, {}
                )
            }
        }
    }

    /**
     * The grids get their adapters here, before initData assigns their lists.
     */
    override fun initView() {
        trackingFirstOpen()
        initAds()
        binding.imgFlash.loadSrc(R.drawable.bg_main)
        initRecyclerView()
        connectService(this, IncomingCallService::class.java)
    }

    /**
     * Sets spacing, clears the app-wide first-launch flag, and restores the switch and tab state.
     */
    override fun initData() {
        binding.layoutNativeAd.nativeAdView.setMarginTop(15f)
        binding.tvTitleLight.setMarginTop(5f)
        binding.tvThemeCall.setMarginTop(15f)
        binding.tvTitleRingtone.setMarginTop(15f)
        SharePrefUtils.setFirstLaunch(false)
        // Shows the layout as on only if the stored flag is on and the permission is still held.
        // For example, if the flag is true but READ_PHONE_STATE was revoked in system settings,
        // the layout is shown off while the stored flag is left as it is.
        setStateSwitch(SharePrefUtils.isEnableFlashMode() && hasPermission(Manifest.permission.READ_PHONE_STATE))
        setStateTab()
        setDataDefault()
    }

    override fun initListener() {
        // Both power images share this toggle. It reads the stored flag rather than the view, so
        // the two images always act on the same state.
        val handleClickOnOff = {
            if (!SharePrefUtils.isEnableFlashMode()) {
                // Any pending turn-on reminder is cancelled before the permission check, because
                // the user is now turning the feature on.
                cancelReminder(this)
                checkPermissionReadPhoneState()
            } else {
                // Turning off needs no permission. The layout is dimmed and the flag is stored
                // right away.
                setStateSwitch(false)
                SharePrefUtils.setIsEnableFlashMode(false)
            }
        }

        binding.swPowerLight.setOnClickListener {
            handleClickOnOff()
        }

        binding.swPowerAlert.setOnClickListener {
            handleClickOnOff()
        }

        // Checking the switch goes to the permission dialog when availableToSetThemeCall is false.
        // Otherwise it stores the setting and reloads the grid so the saved theme shows as
        // selected. Unchecking stores off and clears the selection on the current list in place,
        // notifying only the rows that changed.
        binding.swThemeCall.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!availableToSetThemeCall()) requestThemeCallPermission()
                else {
                    SharePrefUtils.setIsEnableThemeCall(true)
                    loadDataThemeCall()
                }
            } else {
                SharePrefUtils.setIsEnableThemeCall(false)
                val data = themeCallAdapter.dataList
                data.forEachIndexed { index, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        themeCallAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        // Checking the switch without the write-settings permission opens the permission dialog.
        // Unchecking always stores off, but the device ringtone is reset, with a toast and a grid
        // reload, only when that permission is held, since changing the ringtone needs it.
        binding.swRingTone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!hasWriteSettingPermission()) requestPermissionRingTone()
                else enableRingTone()
            } else {
                SharePrefUtils.setIsEnableRingTone(false)
                if (hasWriteSettingPermission()) {
                    resetRingToneToDefault(this)
                    val message = getString(R.string.txt_ring_tone_reset)
                    showToast(message)
                    loadDataRingTone()
                }
            }
        }

        // The advanced settings screen opens only after the interstitial flow finishes.
        binding.layoutAdvancedSetting.setOnSafeClick {
            showInter {
                goToAdvancedSetting()
            }
        }

        // Clicks are ignored while power is off. The check uses rcvSpeedFlash, which setupLayout
        // enables and disables together with rcvFlashType.
        flashTypeAdapter.setOnClickItem { _, pos ->
            if (!binding.rcvSpeedFlash.isEnabled) return@setOnClickItem
            flashTypeAdapter.setSelectType(pos)
        }

        // The new speed is highlighted at once, but the flash service is reloaded with the item's
        // mode only after the interstitial. A null item changes nothing.
        flashSpeedAdapter.setOnClickItem { item, pos ->
            if (!binding.rcvSpeedFlash.isEnabled) return@setOnClickItem
            flashSpeedAdapter.setSelectItem(pos)
            showInter {
                item?.let {
                    FlashModeUtils.tryToReloadFlashService(
                        this,
                        it.mode,
                        source = Constants.SOURCE_HOME
                    )
                }
            }
        }

        // Themes with every permission already in place navigate after an interstitial. Otherwise
        // the permission dialog opens and navigates once everything is granted, with no
        // interstitial.
        themeCallAdapter.setOnClickItem { item, pos ->
            if (!binding.rcvThemeCall.isEnabled) return@setOnClickItem
            if (availableToSetThemeCall()) {
                showInter {
                    navigateToThemCallScreen(item, pos)
                }
            } else {
                requestThemeCallPermissionAndNavigate(item, pos)
            }
        }

        // Without write-settings permission, tapping a ringtone opens the write dialog. Its
        // all-granted callback goes straight to the config screen.
        ringToneAdapter.setOnClickItem { item, pos ->
            if (!binding.rcvRingTone.isEnabled) return@setOnClickItem
            if (!hasWriteSettingPermission()) {
                dialogWritePermission.show(
                    showNote = false,
                    actionRequestWrite = {
                        requestWriteStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }, actionRequestOpenSetting = {
                        openManageWriteSetting()
                    }
                )
                // Each tap registers a new all-granted callback, so the last ringtone tapped is
                // the one used.
                dialogWritePermission.setOnAllPermissionGranted {
                    navigateToRingToneScreen(item, pos)
                }
            } else {
                showInter {
                    navigateToRingToneScreen(item, pos)
                }
            }
        }

        // Of the four tabs, only the flash light tab switches behind an interstitial.
        binding.llAlert.setOnClickListener {
            clickChangeTab(TAB_FLASH_ALERT)
        }
        binding.llLight.setOnClickListener {
            AdsSdk.showInterAds(this) {
                clickChangeTab(TAB_FLASH_LIGHT)
            }
        }
        binding.llTheme.setOnClickListener {
            clickChangeTab(TAB_THEME_CALL)
        }
        binding.llRingtone.setOnClickListener {
            clickChangeTab(TAB_RINGTONE)
        }
        // Both option cards open SwitchActivity. The mode string passed tells it which alert kind
        // to edit.
        binding.bgIncoming.setOnClickListener {
            startActivity(SwitchActivity.newIntent(this, "MODE_INCOMING_CALL"))
        }
        binding.bgNotify.setOnClickListener {
            startActivity(SwitchActivity.newIntent(this, "MODE_NOTIFICATION"))
        }
    }

    /**
     * Left internal so other classes can switch tabs. It stores the tab first, because setStateTab
     * reads currentTab.
     */
    internal fun clickChangeTab(position: Int) {
        currentTab = position
        setStateTab()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): LayoutHomeBinding {
        return LayoutHomeBinding.inflate(inflater)
    }

    /**
     * Logs the event once per install: the stored flag is cleared before the event is sent, so
     * later opens skip it.
     */
    private fun trackingFirstOpen() {
        if (SharePrefUtils.isFirstOpenMain()) {
            SharePrefUtils.setIsFirstOpenMain(false)
            "first_open_main".trackingEvent()
        }
    }

    /**
     * Opens the write dialog for the ringtone switch. Cancelling unchecks the switch, so the
     * switch never stays on without permission.
     */
    private fun requestPermissionRingTone() {
        dialogWritePermission.show(
            showNote = false,
            actionRequestWrite = {
                requestWriteStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }, actionRequestOpenSetting = {
                openManageWriteSetting()
            }, actionCancel = {
                binding.swRingTone.isChecked = false
            }
        )
        // The switch is set on after all permissions are granted, and the ringtone is turned on
        // as with the permission present.
        dialogWritePermission.setOnAllPermissionGranted {
            // The switch is set again here in case it was unchecked while the dialog was open.
            binding.swRingTone.isChecked = true
            enableRingTone()
        }
    }

    /**
     * Stores the ringtone switch as on, sets the stored ringtone on the device and marks it in the
     * grid. Needs the write-settings permission.
     */
    private fun enableRingTone() {
        SharePrefUtils.setIsEnableRingTone(true)
        SetRingToneDevice(SharePrefUtils.getRingtone(), context = this).execute()
        loadDataRingTone()
    }

    /**
     * Below API 26 it shows an unsupported message and opens no dialog. Cancelling this dialog
     * does nothing, because no switch is tied to a grid tap.
     */
    private fun requestThemeCallPermissionAndNavigate(item: ThemeCallModel?, position: Int) {
        if (!isSdk26()) {
            showSnackBar(
                getString(R.string.txt_device_not_support_feature),
                Snackbar.LENGTH_LONG, isClickClose = true
            )
            return
        }
        // Each dialog row starts one request: the default dialer role, contacts, overlay settings
        // or answering calls. Every result comes back through a launcher that calls setupView.
        dialogThemeCallPermission.show(
            false,
            actionCancel = {},
            actionChangeDefaultPhoneApp = {
                setDefaultPhoneApp()
            },
            actionRequestContact = {
                requestReadContactPermission.launch(Manifest.permission.READ_CONTACTS)
            },
            actionRequestOverlay = {
                openSettingOverlay()
            },
            actionRequestAnswerPermission = {
                if (isSdk26()) {
                    requestAnswerCallPermission.launch(Manifest.permission.ANSWER_PHONE_CALLS)
                } else {
                    dialogThemeCallPermission.setupView()
                    showSnackBar(
                        getString(R.string.txt_device_not_support_feature),
                        Snackbar.LENGTH_LONG, isClickClose = true
                    )
                }
            }
        )
        // Once every permission is granted, it goes to the tapped theme with no interstitial.
        dialogThemeCallPermission.setOnAllPermissionGranted {
            navigateToThemCallScreen(item, position)
        }
    }

    /**
     * Used by the theme switch. Below API 26 it stores off and unchecks the switch. Unchecking
     * fires the switch listener's off branch, which stores off again and clears any selection
     * marks.
     */
    private fun requestThemeCallPermission() {
        if (!isSdk26()) {
            showSnackBar(
                getString(R.string.txt_device_not_support_feature),
                Snackbar.LENGTH_LONG, isClickClose = true
            )
            SharePrefUtils.setIsEnableThemeCall(false)
            binding.swThemeCall.isChecked = false
            return
        }
        dialogThemeCallPermission.show(
            false,
            actionCancel = {
                binding.swThemeCall.isChecked = false
            },
            actionChangeDefaultPhoneApp = {
                setDefaultPhoneApp()
            },
            actionRequestContact = {
                requestReadContactPermission.launch(Manifest.permission.READ_CONTACTS)
            },
            actionRequestOverlay = {
                openSettingOverlay()
            },
            actionRequestAnswerPermission = {
                if (isSdk26()) {
                    requestAnswerCallPermission.launch(Manifest.permission.ANSWER_PHONE_CALLS)
                } else {
                    dialogThemeCallPermission.setupView()
                    showSnackBar(
                        getString(R.string.txt_device_not_support_feature),
                        Snackbar.LENGTH_LONG, isClickClose = true
                    )
                }
            }
        )
        // Only the stored flag is set here. The grid selection is refreshed when loadDataThemeCall
        // next runs.
        dialogThemeCallPermission.setOnAllPermissionGranted {
            SharePrefUtils.setIsEnableThemeCall(true)
        }
    }

    /**
     * Stores the chosen ringtone name, then opens the config screen in ringtone mode with the
     * tapped position. The item must not be null, because !! throws on null.
     */
    internal fun navigateToRingToneScreen(item: RingToneEntity?, positionSelected: Int) {
        SharePrefUtils.setRingtone(item!!.name)
        openActivity(ConfigActivity::class.java, false, true, bundleOf(
            "is_ring_tone" to true,
            "source_selected" to positionSelected
        ))
    }

    /**
     * Stores the chosen theme name, then opens the config screen in theme mode. A null item or
     * name is stored through orEmpty instead of throwing.
     */
    internal fun navigateToThemCallScreen(item: ThemeCallModel?, position: Int) {
        SharePrefUtils.setThemeCall(item?.name.orEmpty())
        openActivity(ConfigActivity::class.java, false, true, bundleOf(
            "is_theme_call" to true,
            "source_selected" to position
        ))
    }

    override fun onResume() {
        super.onResume()
        // The enabled state is taken from isFlashEnable instead of the stored flag alone, so the
        // layout matches it each time the screen returns.
        setupLayout(isFlashEnable())
        // Setting isChecked fires the check listeners when the value differs. So a stored true on
        // a switch that is off runs the permission check again.
        binding.swThemeCall.isChecked = SharePrefUtils.isEnableThemeCall()
        binding.swRingTone.isChecked = SharePrefUtils.isEnableRingTone()
        // Once the first home launch has been completed, the power images stay visible.
        if (!SharePrefUtils.isFirstLaunchHome()) {
            binding.swPowerAlert.show()
            binding.swPowerLight.show()
        }
        // Returning from the app settings page after the read phone state permission was granted there
        if (isRequestReadPhonePermission && hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // Mirrors the granted branch of requestPermissionReadPhone, because a grant made in
            // system settings never reaches that launcher.
            setStateSwitch(true)

            SharePrefUtils.setIsEnableFlashMode(true)
            isRequestReadPhonePermission = false
            binding.swPowerAlert.show()
            binding.swPowerLight.show()
            SharePrefUtils.setIsFirstLaunchHome(false)
            if (isSdk33()) {
                if (!this.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestNotificationPermission
                        .launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        // With call mode on, a pending turn-on reminder is no longer needed.
        if (isCallEnable()) {
            cancelReminder(this)
        }

        // Each flag is cleared before its grid reloads, so every change causes exactly one reload.
        if (Constants.isSpeedChange) {
            Constants.isSpeedChange = false
            loadDataFlashSpeed()
        }

        if (Constants.isThemeCallChange) {
            Constants.isThemeCallChange = false
            loadDataThemeCall()
        }

        if (Constants.isRingToneChange) {
            Constants.isRingToneChange = false
            loadDataRingTone()
        }

        if (Constants.isVibrateChange) {
            Constants.isVibrateChange = false
            loadDataVibrate()
        }

        // The notification service is connected only when the user has enabled this app's
        // notification listener.
        if (isNotificationListenerServiceEnabled()) {
            connectService(this, NotificationService::class.java)
        }
    }

    override fun onDestroy() {
        // Schedule a reminder one minute later while flash call mode is off
        if (!isCallEnable()) {
            // For example, a screen closed at 10:00:30 gets a reminder for 10:01:30.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, 1)
            // Without notification permission no reminder is scheduled. On Android 12+ it also
            // needs exact-alarm access, while older versions schedule directly. The application
            // context is used because this activity is being destroyed.
            if (this.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                if (isSdkS()) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        setReminder(
                            applicationContext, "FlashAlert",
                            "Flash call mode is off, turn on now!!",
                            calendar.timeInMillis
                        )
                    }
                } else {
                    setReminder(
                        applicationContext, "FlashAlert",
                        "Flash call mode is off, turn on now!!",
                        calendar.timeInMillis
                    )
                }
            }
        }
        super.onDestroy()
    }

    override fun onBack() {
        // Requires a second back press within one second to exit
        if (isClickBack) {
            finish()
        } else {
            showToast(getString(R.string.click_back))
            isClickBack = true
            // For example, a press at 0 ms shows the toast, a second press before 1000 ms finishes
            // the activity, and a press after 1000 ms shows the toast again.
            handler.postDelayed({
                isClickBack = false
            }, 1000)
        }
    }

    internal fun goToAdvancedSetting() {
        openActivity(AdvanceSettingActivity::class.java, false, true, null)
    }

    /**
     * Only the current tab gets a green icon and a visible scroll view. For example, currentTab 2
     * makes the theme icon green and shows clThemeCallScrollView, while the other three views
     * become GONE.
     */
    private fun setStateTab() {
        with (binding) {
            imvFlashAlert.setImageResource(if (currentTab == TAB_FLASH_ALERT) R.drawable.ic_flash_alert_green
            else R.drawable.ic_flash_alert_white)
            imvFlashLight.setImageResource(if (currentTab == TAB_FLASH_LIGHT) R.drawable.ic_flash_light_green
            else R.drawable.ic_flash_light_white)
            imvTheme.setImageResource(if (currentTab == TAB_THEME_CALL) R.drawable.ic_theme_call_green
            else R.drawable.ic_theme_call_white)
            imvRingtone.setImageResource(if (currentTab == TAB_RINGTONE) R.drawable.ic_ringtone_green
            else R.drawable.ic_ringtone_white)

            clAlertScrollView.isVisible = currentTab == TAB_FLASH_ALERT
            clFlashLightScrollView.isVisible = currentTab == TAB_FLASH_LIGHT
            clThemeCallScrollView.isVisible = currentTab == TAB_THEME_CALL
            clRingtoneScrollView.isVisible = currentTab == TAB_RINGTONE
        }
    }

    /**
     * Changes only the views. Callers store the flag through SharePrefUtils themselves.
     */
    private fun setStateSwitch(isPowerOn: Boolean) {
        setupLayout(isPowerOn)
    }

    /**
     * The grids use 3, 4, 3 and 3 columns. vibrateRingToneAdapter gets data in loadDataVibrate but
     * is not attached to a grid here.
     */
    private fun initRecyclerView() {
        binding.rcvFlashType.setGridManager(context = this, spanCount = 3, flashTypeAdapter)
        binding.rcvSpeedFlash.setGridManager(context = this, spanCount = 4, flashSpeedAdapter)
        binding.rcvThemeCall.setGridManager(context = this, spanCount = 3, themeCallAdapter)
        binding.rcvRingTone.setGridManager(context = this, spanCount = 3, ringToneAdapter)
    }

    private fun setDataDefault() {
        // The flash type list keeps its default selection. The other four lists clear their marks
        // when their feature is off.
        flashTypeAdapter.dataList = DataUtil.getFlashTypeListDefault()
        loadDataFlashSpeed()
        loadDataThemeCall()
        loadDataRingTone()
        loadDataVibrate()
    }

    private fun loadDataFlashSpeed() {
        // Shows only the first eight speed items. When speed mode is off, every item is unmarked
        // so none of them looks active.
        val data = DataUtil.getFlashSpeedListDefault().take(8)
        if (!SharePrefUtils.isEnableSpeedMode()) data.forEach {
            it.isSelected = false
        }
        flashSpeedAdapter.dataList = data
    }

    private fun loadDataVibrate() {
        // Uses the first five vibrate items and clears their marks when vibrate is off.
        val data = DataUtil.getVibrateRingToneListDefault().take(5)
        if (!SharePrefUtils.isEnableVibrate()) data.forEach {
            it.isSelected = false
        }
        vibrateRingToneAdapter.dataList = data
    }

    private fun loadDataThemeCall() {
        val data = DataUtil.getThemeCallListDefault()
        // Keeps the stored theme's mark only when availableToSetThemeCall is true, so a grid with
        // missing permissions never shows a selection.
        if (!availableToSetThemeCall()) data.forEach {
            it.isSelected = false
        }
        themeCallAdapter.dataList = data
    }

    private fun loadDataRingTone() {
        val data = DataUtil.getRingToneListDefault()
        // Keeps the mark only when both the permission and the flag are present. For example, a
        // stored true with the write permission revoked shows no selection.
        if (!hasWriteSettingPermission() || !SharePrefUtils.isEnableRingTone()) data.forEach {
            it.isSelected = false
        }
        ringToneAdapter.dataList = data
    }

    /**
     * If the permission is already held, it turns the feature on at once. If Android says a
     * rationale should be shown, it opens the explanation dialog instead of the system prompt.
     * Otherwise it launches the system request, whose result goes to requestPermissionReadPhone.
     */
    private fun checkPermissionReadPhoneState() {
        if (this.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            setupLayout(true)
            setStateSwitch(true)
            SharePrefUtils.setIsEnableFlashMode(true)
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@HomeActivity,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                showSnackBarRequiredPermission()
            } else {
                requestPermissionReadPhone.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    /**
     * Stores flash mode as off and shows a dialog that cannot be cancelled. Its settings button
     * sets isRequestReadPhonePermission so onResume can finish turning on after the user returns.
     * Closing the dialog asks for notification permission on API 33+ when it is missing.
     */
    private fun showSnackBarRequiredPermission() {
        SharePrefUtils.setIsEnableFlashMode(false)
        dialogReadPhonePermission.show(
            cancelAble = false, onClickSetting = {
                isRequestReadPhonePermission = true
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }, onCloseDialog = {
                if (isSdk33() && !this.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestNotificationPermission
                        .launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            })
    }

    internal fun openManageWriteSetting() {
        // Opens the system write-settings page for this package. Returning from it refreshes the
        // write dialog through requestOpenWriteSettingLauncher.
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        requestOpenWriteSettingLauncher.launch(intent)
    }

    private fun openSettingOverlay() {
        // Opens the overlay permission page for this package. Its result only refreshes the
        // theme-call dialog.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.fromParts("package", packageName, null)
        requestOpenSettingLauncher.launch(intent)
    }

    /**
     * On Android 10+ it requests the dialer role through RoleManager, but only when the role
     * exists and is not already held; otherwise nothing is launched. Older versions use the
     * change-default-dialer intent with this package. Both paths return to
     * startChangeDefaultDialler.
     */
    private fun setDefaultPhoneApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
            val isAvailable = roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)
            val isHold = roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
            if (isAvailable && !isHold) {
                run {
                    val roleRequestIntent = roleManager.createRequestRoleIntent(
                        RoleManager.ROLE_DIALER
                    )
                    startChangeDefaultDialler.launch(roleRequestIntent)
                }
            }
        } else {
            val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
            intent.putExtra(
                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                packageName

            )
            startChangeDefaultDialler.launch(intent)
        }
    }

    /**
     * Enables or disables 15 dependent views and dims them to 30 percent when off. The background
     * image, title text and power images switch between on and off forms. The power images are not
     * in the list, so they can still be tapped to turn the feature back on.
     */
    private fun setupLayout(isPowerOn: Boolean) {
        listOf(
            binding.tvTitleAlert, binding.tvTitlePower, binding.rcvFlashType,
            binding.tvTitleSpeed, binding.rcvSpeedFlash, binding.tvThemeCall,
            binding.rcvThemeCall, binding.tvTitleRingtone, binding.rcvRingTone,
            binding.clOptionAlert, binding.bgIncoming, binding.bgNotify,
            binding.layoutAdvancedSetting, binding.swThemeCall, binding.swRingTone
        ).forEach {
            it.isEnabled = isPowerOn
            it.alpha = if (isPowerOn) 1.0f else 0.3f
        }
        if (isPowerOn) {
            binding.imgFlash.loadSrc(R.drawable.bg_main)
            binding.tvTitlePower.text = getString(R.string.txt_power_on)
            binding.swPowerAlert.setImageResource(R.drawable.ic_on_alert_blue)
            binding.swPowerLight.setImageResource(R.drawable.ic_sw_light_blue)
        } else {
            binding.imgFlash.loadSrc(R.drawable.bg_main_off)
            binding.tvTitlePower.text = getString(R.string.txt_power_off)
            binding.swPowerAlert.setImageResource(R.drawable.ic_off_alert_gray)
            binding.swPowerLight.setImageResource(R.drawable.ic_sw_light_gray)
        }
    }

    /**
     * Tab ids that are stored in currentTab and compared in setStateTab.
     */
    companion object {
        const val TAB_FLASH_ALERT = 0
        const val TAB_FLASH_LIGHT = 1
        const val TAB_THEME_CALL = 2
        const val TAB_RINGTONE = 3
    }
}
