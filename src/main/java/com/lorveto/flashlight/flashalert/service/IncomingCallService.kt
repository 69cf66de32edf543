package com.lorveto.flashlight.flashalert.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.receiver.PhoneCallReceiver
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.datautils.SpeedFlashUtils
import com.lorveto.flashlight.flashalert.util.ex.checkOKBatterySave
import com.lorveto.flashlight.flashalert.util.ex.checkOKDisturb
import com.lorveto.flashlight.flashalert.util.ex.checkOKRingerMode
import com.lorveto.flashlight.flashalert.util.ex.checkOKScreenOn
import com.lorveto.flashlight.flashalert.util.ex.isCallEnable
import com.lorveto.flashlight.flashalert.util.ex.isFlashEnable

/**
 * Promotes the service to the foreground with an ongoing notification. Below API O nothing
 * happens, so the service is not made foreground there.
 */
fun Service.startWithNotification() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelName = "Flashlight Channel"
        val notificationChannel =
            NotificationChannel(
                "com.example.flashlight.FLASHLIGHT", channelName,
                NotificationManager.IMPORTANCE_NONE
            )
        val notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        // The channel has to exist before a notification with its id can be shown, so it is
        // created first. Creating it again on later calls reuses the same channel.
        notificationManager.createNotificationChannel(notificationChannel)
        val pendingIntent =
            PendingIntent.getActivity(
                this, 0,
                Intent(this, HomeActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        val notificationBuilder =
            NotificationCompat.Builder(this, "com.example.flashlight.FLASHLIGHT")
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Flash Call detect incoming call").setPriority(
                NotificationCompat.PRIORITY_HIGH
            )
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .build()

        // startForeground rejects an id of 0, so a fixed non-zero id is used.
        startForeground(2, notification)
    }
}

/**
 * Flashes the torch while a call rings, and briefly for each "detect_notification" start from
 * NotificationService, when flash mode is on and the user's conditions pass. The saved type and
 * speed are read at every tick, so a changed speed is used at once.
 */
class IncomingCallService : Service() {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val phoneCallReceiver by lazy { PhoneCallReceiver() }
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    private var isCallFlash = false
    private var isDestroyed = false

    private val flashRunnable = object : Runnable {
        override fun run() {
            turnFlashWithStyle(SharePrefUtils.getTypeFlash())
            handler.postDelayed(this, getFlashDelay())
        }
    }

    companion object {
        const val ACTION_DETECT_NOTIFICATION = "detect_notification"
        const val NOTIFICATION_FLASH_TIME = 1000L
        private const val DEFAULT_FLASH_DELAY = 850L
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startWithNotification()
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Each event only says the call state changed, so the current state is read here.
        phoneCallReceiver.subscribeOnline { onCallStateChanged() }
        ContextCompat.registerReceiver(
            this,
            phoneCallReceiver,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_DETECT_NOTIFICATION && !isCallFlash &&
            SharePrefUtils.isEnableNotificationListener() && isFlashEnable() && isConditionOK()
        ) {
            startFlash()
            handler.postDelayed({ stopFlash() }, NOTIFICATION_FLASH_TIME)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // An event already on its way to the main thread may still arrive; none may light the
        // torch again.
        isDestroyed = true
        stopFlash()
        unregisterReceiver(phoneCallReceiver)
        phoneCallReceiver.unsubscribe()
        super.onDestroy()
    }

    private fun onCallStateChanged() {
        if (isDestroyed) return
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (telephonyManager.callState == TelephonyManager.CALL_STATE_RINGING &&
            isCallEnable() && isFlashEnable() && isConditionOK()
        ) {
            if (!isCallFlash) {
                startFlash()
                isCallFlash = true
            }
        } else {
            stopFlash()
        }
    }

    private fun isConditionOK(): Boolean =
        checkOKDisturb() && checkOKBatterySave(this) && checkOKScreenOn(this) && checkOKRingerMode(this)

    /**
     * The saved speed's period, or the fixed 850 ms when speed mode is off.
     */
    private fun getFlashDelay(): Long = if (SharePrefUtils.isEnableSpeedMode()) {
        SpeedFlashUtils.getFlashDelayByType(SharePrefUtils.getSpeedFlash()).toLong()
    } else {
        DEFAULT_FLASH_DELAY
    }

    private fun startFlash() {
        handler.removeCallbacksAndMessages(null)
        cameraId = cameraManager?.cameraIdList?.firstOrNull {
            cameraManager?.getCameraCharacteristics(it)
                ?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        handler.post(flashRunnable)
    }

    /**
     * Also drops the pending blink steps, so none can turn the torch back on.
     */
    private fun stopFlash() {
        isCallFlash = false
        handler.removeCallbacksAndMessages(null)
        setTorch(false)
    }

    /**
     * Type 0 keeps the torch on; any other type blinks on, off, on, off at 0, 40, 80 and 120 ms of
     * each period, like the test flash in ConfigActivity.
     */
    private fun turnFlashWithStyle(typeFlash: Int) {
        setTorch(true)
        if (typeFlash != 0) {
            handler.postDelayed({ setTorch(false) }, 40)
            handler.postDelayed({ setTorch(true) }, 80)
            handler.postDelayed({ setTorch(false) }, 120)
        }
    }

    private fun setTorch(isOn: Boolean) {
        val id = cameraId ?: return
        try {
            cameraManager?.setTorchMode(id, isOn)
        } catch (e: Exception) {
            // the camera may be in use by another app
            e.printStackTrace()
        }
    }
}
