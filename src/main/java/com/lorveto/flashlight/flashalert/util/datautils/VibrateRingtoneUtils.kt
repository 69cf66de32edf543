/*
 * Holds the fixed, ordered list of eight vibration-pattern icons. It maps a saved icon resource
 * back to its index, so a stored choice becomes a list position for selecting or playing it.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.model.VibrateRingtoneModel

/**
 * The vibration patterns by icon; the one at position i plays Amp.getItem(i).
 */
object VibrateRingtoneUtils {
    /**
     * The order is the index. The tests expect ic_vibration_03 at position 2 and ic_vibration_06
     * at 5, so inserting or moving an entry changes which position every saved icon maps to.
     */
    val listVibrateRingtone: List<VibrateRingtoneModel> = listOf(
        VibrateRingtoneModel(R.drawable.ic_vibration_01),
        VibrateRingtoneModel(R.drawable.ic_vibration_02),
        VibrateRingtoneModel(R.drawable.ic_vibration_03),
        VibrateRingtoneModel(R.drawable.ic_vibration_04),
        VibrateRingtoneModel(R.drawable.ic_vibration_05),
        VibrateRingtoneModel(R.drawable.ic_vibration_06),
        VibrateRingtoneModel(R.drawable.ic_vibration_07),
        VibrateRingtoneModel(R.drawable.ic_vibration_08),
    )

    /**
     * -1 when no pattern has this icon.
     */
    fun getPositionWithIcon(icon: Int): Int = listVibrateRingtone.indexOfFirst { it.icon == icon }
}
