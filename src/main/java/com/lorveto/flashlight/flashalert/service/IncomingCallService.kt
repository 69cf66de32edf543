package com.lorveto.flashlight.flashalert.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity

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
