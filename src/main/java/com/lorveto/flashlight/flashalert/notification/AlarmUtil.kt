/*
 * Schedules the daily reminder alarms that ReminderReceiver turns into notifications.
 * setIntervalAlarm walks Constants.actions and pairs each label with an hour from
 * Constants.mapAlarmValue. It then registers a repeating RTC_WAKEUP alarm through
 * reminderPendingIntent, using the label's index as the request code.
 */
package com.lorveto.flashlight.flashalert.notification

import android.app.AlarmManager
import android.content.Context
import com.lorveto.flashlight.flashalert.receiver.reminderPendingIntent
import com.lorveto.flashlight.flashalert.util.Constants
import java.util.Calendar

object AlarmUtil {

    /**
     * Sets one daily alarm per Constants.actions label at its mapAlarmValue hour. Each label keeps
     * its request code, so calling this at every start replaces the alarms instead of adding more.
     */
    fun setIntervalAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        Constants.actions.forEachIndexed { index, action ->
            val hour = Constants.mapAlarmValue[action] ?: return@forEachIndexed
            // Today's date at the whole hour. For example, with hour 20 and the time now 21:15,
            // the first alarm falls tomorrow at 20:00.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // An hour already passed today starts tomorrow.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }
            // Repeats every MILLISECOND_ONE_DAY. The intent carries no title or message, so the
            // receiver shows its daily texts.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                Constants.MILLISECOND_ONE_DAY.toLong(),
                reminderPendingIntent(context, index, action)
            )
        }
    }
}
