/*
 * Runs for every notification the system posts. onNotificationPosted filters by package name
 * against saved preferences and sends each match to IncomingCallService as a start request; that
 * service, not this one, decides whether and how to flash. onCreate keeps the application context
 * and a CameraManager in fields. stopFlash cancels any running countdown, switches off the torch
 * of the first listed camera, and then drops the manager.
 */
package com.lorveto.flashlight.flashalert.service

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.CountDownTimer
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils

/**
 * Forwards each posted notification of an app switched on in the app list to IncomingCallService
 * as a "detect_notification" start request. The torch helpers below work through cameraManager.
 */
class NotificationService : NotificationListenerService() {
    private var scontext: Context? = null
    private var timeCountDown: CountDownTimer? = null
    var cameraManager: CameraManager? = null
    var statusNote: StatusBarNotification? = null

    override fun getActiveNotifications(): Array<StatusBarNotification>? {
        return super.getActiveNotifications()
    }

    override fun onCreate() {
        super.onCreate()
        // Both fields are set only here, so they stay null until the system has created the
        // listener.
        scontext = applicationContext
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
    }

    /**
     * This is called for new notifications and for updates to ones already shown, so one app can
     * trigger several forwards in a row.
     */
    override fun onNotificationPosted(statusBarNotification: StatusBarNotification) {
        super.onNotificationPosted(statusBarNotification)
        Log.d("FlashCallApp", "onNotificationPosted: ${statusBarNotification.packageName}")
        // A package not enabled in preferences returns here, after the log line, without starting
        // anything.
        if (!SharePrefUtils.isAppEnableFlashMode(statusBarNotification.packageName)) return
        val intent = Intent(applicationContext, IncomingCallService::class.java)
        intent.action = IncomingCallService.ACTION_DETECT_NOTIFICATION
        // A start request is sent for every match; the checks on flash mode, ongoing calls and
        // user conditions happen in IncomingCallService.onStartCommand.
        startService(intent)
    }

    override fun onNotificationRemoved(statusBarNotification: StatusBarNotification?) {
        super.onNotificationRemoved(statusBarNotification)
    }

    private fun startFlash() {
        Log.d("NotificationService", "startFlash")
        var isTorchOn = false
        timeCountDown = object : CountDownTimer(2 * 150L + 200, 150L) {
            override fun onTick(millisUntilFinished: Long) {
                isTorchOn = !isTorchOn
                if (isTorchOn) {
                    cameraManager?.setTorchMode(cameraManager?.cameraIdList?.get(0)!!, true)
                } else cameraManager?.setTorchMode(cameraManager?.cameraIdList?.get(0)!!, false)
            }
            override fun onFinish() {
                stopFlash()

            }

        }
        timeCountDown?.start()
    }

    /**
     * After the torch is switched off, cameraManager is set to null. Nothing outside onCreate sets
     * it again, so later calls to stopFlash do nothing until the listener is recreated.
     */
    internal fun stopFlash() {
        Log.d("NotificationService", "stopFlash")
        timeCountDown?.cancel()
        val cameraId = cameraManager?.cameraIdList?.get(0)
        if (cameraId != null) {
            try {
                cameraManager?.setTorchMode(cameraId, false)

            } catch (e: Exception) {
                // torch may already be off or unavailable
            }
            cameraManager = null
        }
    }

}
