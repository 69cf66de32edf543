/*
 * Opens the system time picker preset to a given hour and minute, and reports the choice as a
 * zero-padded 24-hour string.
 */
package com.lorveto.flashlight.flashalert.ui.network

import android.app.TimePickerDialog
import android.content.Context
import java.util.Locale

class DialogChooseTime(private val context: Context) {

    /**
     * Opens a 24-hour time picker; the picked time reaches onChoose as "HH:mm", e.g. "07:05".
     */
    fun show(hour: Int, minute: Int, onChoose: (String) -> Unit) {
        // Locale.US keeps the digits ASCII whatever the app language.
        TimePickerDialog(context, { _, hourOfDay, minuteOfHour ->
            onChoose("%02d:%02d".format(Locale.US, hourOfDay, minuteOfHour))
        }, hour, minute, true).show()
    }
}
