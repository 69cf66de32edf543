/*
 * Lets the user turn flash alerts on or off for incoming calls or for notifications, and the
 * launch mode picks which section is shown. initView reads the mode and sets the switches from
 * stored preferences and system state. initData then shows or hides the sections. initListener
 * saves each toggle to SharePrefUtils at once and, for each toggle, requests the matching
 * permission or starts or stops NotificationService. onResume re-syncs the notification switch
 * after the user returns from system settings, so leaving the screen only shows a toast and
 * closes.
 */
package com.lorveto.flashlight.flashalert.ui.switch_

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.databinding.ActivitySwitchBinding
import com.lorveto.flashlight.flashalert.service.NotificationService
import com.lorveto.flashlight.flashalert.ui.config.DialogNotificationListenerPermission
import com.lorveto.flashlight.flashalert.ui.home.DialogRequestWritePermission
import com.lorveto.flashlight.flashalert.ui.selectapp.SelectAppActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.connectService
import com.lorveto.flashlight.flashalert.util.ex.endService
import com.lorveto.flashlight.flashalert.util.ex.finishWithSlide
import com.lorveto.flashlight.flashalert.util.ex.gone
import com.lorveto.flashlight.flashalert.util.ex.hasPermission
import com.lorveto.flashlight.flashalert.util.ex.isCallEnable
import com.lorveto.flashlight.flashalert.util.ex.isNotificationListenerServiceEnabled
import com.lorveto.flashlight.flashalert.util.ex.openActivity
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.show
import com.lorveto.flashlight.flashalert.util.ex.showSnackBar
import com.lorveto.flashlight.flashalert.util.ex.showToast
import com.google.android.material.snackbar.Snackbar

class SwitchActivity : BaseActivity<ActivitySwitchBinding>() {
    companion object {
        private const val KEY_EXTRA_DATA = "KEY_EXTRA_DATA"
        const val MODE_INCOMING_CALL = "MODE_INCOMING_CALL"
        const val MODE_NOTIFICATION = "MODE_NOTIFICATION"

        /**
         * Builds the launch intent. A mode other than the two constants matches neither branch in
         * initData, so section visibility stays as the layout defines it.
         */
        fun newIntent(context: Context, mode: String): Intent {
            return Intent(context, SwitchActivity::class.java).apply {
                putExtra(KEY_EXTRA_DATA, mode)
            }
        }
    }

    /**
     * Stays empty when the intent has no extra, in which case initData changes nothing.
     */
    private var currentMode = ""

    private val dialogWritePermission by lazy {
        DialogRequestWritePermission(this)
    }

    private val dialogNotificationListener by lazy {
        DialogNotificationListenerPermission(this)
    }

    override fun initView() {
        currentMode = intent.getStringExtra(KEY_EXTRA_DATA) ?: ""
        AdsSdk.initInterAds(this)
        setupFirstView()
    }

    private fun setupFirstView() {
        binding.swInComingCall.isChecked = isCallEnable()
        // The switch reads on only when the system has granted listener access and the stored
        // preference is on; either one alone leaves it off.
        binding.swNotification.isChecked =
            isNotificationListenerServiceEnabled() && SharePrefUtils.isEnableNotificationListener()
        // The select-app row's enabled state and dimming always follow the notification switch.
        setUpSelectAppLayout(binding.swNotification.isChecked)
    }

    override fun initData() {
        if (currentMode == MODE_INCOMING_CALL) {
            binding.clIncomingCall.show()
            binding.clNotification.gone()
            binding.layoutSelectApp.gone()
        } else if (currentMode == MODE_NOTIFICATION) {
            binding.clIncomingCall.gone()
            binding.clNotification.show()
            binding.layoutSelectApp.show()
        }
    }

    override fun onBack() {
        saveAndExit()
    }

    private fun saveAndExit() {
        showToast(getString(R.string.txt_all_settings_have_been_saved))
        finishWithSlide()
    }

    override fun initListener() {
        binding.btnBack.setOnSafeClick {
            saveAndExit()
        }

        // The preference is saved before the permission check; if the permission is then denied,
        // the launcher callback writes false back and unchecks the switch.
        binding.swInComingCall.setOnCheckedChangeListener { _, isChecked ->
            SharePrefUtils.setIsEnableCallMode(isChecked)
            if (isChecked) {
                checkPermissionReadPhoneState()
            }
        }

        // Setting isChecked from code, as in onResume or the dialog callback, also fires this
        // listener when the value changes. So those changes also write the preference and may
        // start or stop the service.
        binding.swNotification.setOnCheckedChangeListener { _, isChecked ->
            SharePrefUtils.setIsEnableNotificationListener(isChecked)
            setUpSelectAppLayout(isChecked)
            if (isChecked) {
                if (!isNotificationListenerServiceEnabled()) {
                    // Without listener access the service is not started here; the dialog can send
                    // the user to system settings, and onResume re-checks access on return.
                    showAlertNotificationPermission()
                } else {
                    connectService(this, NotificationService::class.java)
                }

            } else {
                endService(NotificationService::class.java)
            }
        }

        binding.layoutSelectApp.setOnSafeClick {
            goToSelectApp()
        }
    }

    private fun goToSelectApp() {
        openActivity(SelectAppActivity::class.java, false, true, null)
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySwitchBinding {
        return ActivitySwitchBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        val isNotificationEnable =
            isNotificationListenerServiceEnabled() && SharePrefUtils.isEnableNotificationListener()
        // For example, if the preference is on but access was revoked in settings, this sets
        // false, and the listener then stores false and ends the service.
        binding.swNotification.isChecked = isNotificationEnable
        setUpSelectAppLayout(isNotificationEnable)
        // The flag is cleared before the refresh, so setup and visibility rerun once for each time
        // it is set.
        if (Constants.isBackUpdate) {
            Constants.isBackUpdate = false
            setupFirstView()
            initData()
        }
    }

    private fun showAlertNotificationPermission() {
        dialogNotificationListener.show(
            false,
            {
                Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).apply {
                    startActivity(this)
                }
            },
            {
                // The second callback resets the switch to the real access state; if access is
                // still missing the switch turns off and its listener stores false.
                binding.swNotification.isChecked = isNotificationListenerServiceEnabled()
            })
    }


    private fun checkPermissionReadPhoneState() {
        // Requests only when the permission is missing; if it is already granted the switch simply
        // stays on.
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            requestPermissionReadPhone.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val requestPermissionReadPhone = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            showSnackBar(
                getString(R.string.txt_please_allow_permission_read_phone_state),
                Snackbar.LENGTH_LONG,
                true,
            )
            SharePrefUtils.setIsEnableCallMode(false)
            binding.swInComingCall.isChecked = false
        }
    }

    private fun setUpSelectAppLayout(isEnable: Boolean) {
        binding.layoutSelectApp.isEnabled = isEnable
        // A disabled row is drawn at 40 percent opacity so it looks inactive.
        binding.layoutSelectApp.alpha = if (isEnable) 1f else 0.4f
    }

    private val requestOpenSettingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            dialogWritePermission.updateView()
        }

}
