/*
 * Turns reminder alarms into notifications and schedules or cancels the one-off reminder. Alarms
 * set by AlarmUtil or setReminder deliver the PendingIntent built by reminderPendingIntent to
 * ReminderReceiver. The receiver makes sure the channel exists, then posts a notification that
 * opens SplashActivity. setReminder and cancelReminder share REQUEST_CODE_REMINDER and
 * ACTION_REMINDER, which is what lets the cancel match the alarm that was set.
 */
package com.lorveto.flashlight.flashalert.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ui.splash.SplashActivity
import com.lorveto.flashlight.flashalert.util.Constants

/**
 * Together with REQUEST_CODE_REMINDER, this keeps the one-off reminder apart from the daily
 * alarms, which use their label as the action and their index as the request code.
 */
private const val ACTION_REMINDER = "com.lorveto.flashlight.flashalert.REMINDER"
private const val REQUEST_CODE_REMINDER = 100
/**
 * Shared by every reminder notification, so a newer one replaces one still on screen.
 */
private const val NOTIFICATION_ID_REMINDER = 1

/**
 * Posts the reminder notification of a daily alarm (AlarmUtil) or of setReminder. The title and
 * message come from the NOTI_1 and NOTI_2 extras, the daily texts when they are missing.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val title = intent.getStringExtra(Constants.NOTI_1) ?: context.getString(R.string.txt_flash_alert)
        val message = intent.getStringExtra(Constants.NOTI_2) ?: context.getString(R.string.txt_reminder_daily)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating a channel that already exists only updates
        // its name and description, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                Constants.NOTIFICATION_CHANNEL_ID,
                Constants.NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = Constants.NOTIFICATION_DETAILS
            notificationManager.createNotificationChannel(channel)
        }
        // NEW_TASK with CLEAR_TASK starts the app afresh at the splash screen. FLAG_IMMUTABLE is
        // required for PendingIntents when targeting Android S and later.
        val openApp = PendingIntent.getActivity(
            context, 0,
            Intent(context, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, Constants.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(NOTIFICATION_ID_REMINDER, notification)
    }
}

/**
 * The same request code and action give the same PendingIntent, so setting it again replaces the
 * alarm and cancelling it removes it.
 */
internal fun reminderPendingIntent(
    context: Context,
    requestCode: Int,
    action: String,
    title: String? = null,
    message: String? = null
): PendingIntent {
    // Extras play no part in PendingIntent matching, so FLAG_UPDATE_CURRENT is what writes a new
    // title and message into an existing intent. Null extras make the receiver use its daily
    // texts.
    val intent = Intent(context, ReminderReceiver::class.java)
        .setAction(action)
        .putExtra(Constants.NOTI_1, title)
        .putExtra(Constants.NOTI_2, message)
    return PendingIntent.getBroadcast(
        context, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * One reminder at timeMillis; a later call replaces it. From Android S the caller checks
 * canScheduleExactAlarms first.
 */
fun setReminder(context: Context, title: String, message: String, timeMillis: Long) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setExactAndAllowWhileIdle(
        AlarmManager.RTC_WAKEUP,
        timeMillis,
        reminderPendingIntent(context, REQUEST_CODE_REMINDER, ACTION_REMINDER, title, message)
    )
}

fun cancelReminder(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // This intent has no extras, yet it matches the one set by setReminder because matching
    // ignores extras.
    alarmManager.cancel(reminderPendingIntent(context, REQUEST_CODE_REMINDER, ACTION_REMINDER))
}
