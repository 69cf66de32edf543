/*
 * Maps ringtone file names to raw sound resources and builds the ringtone catalogue, each entry
 * with the same displayed length.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.data.RingToneEntity
import com.lorveto.flashlight.flashalert.util.ex.toTimeFormat

/**
 * Each ringtone is the raw resource named after its file; every sound lasts 2 s.
 */
object RingtoneUtils {
    const val nameDefaultRingTone = "sound_neon1.mp3"
    private const val DURATION_RING_TONE = 2000L

    /**
     * The name is the value the preferences store and look up; the order is the catalogue order.
     */
    private val listRawRingTone = listOf(
        nameDefaultRingTone to R.raw.sound_neon1,
        "sound_neon2.mp3" to R.raw.sound_neon2,
        "sound_bell.mp3" to R.raw.sound_bell,
        "sound_chime.mp3" to R.raw.sound_chime,
        "sound_beep.mp3" to R.raw.sound_beep,
        "sound_pulse.mp3" to R.raw.sound_pulse,
    )

    /**
     * Built once; toTimeFormat turns the 2000 ms into the displayed duration text.
     */
    val listRingTone: List<RingToneEntity> = listRawRingTone.map {
        RingToneEntity(it.first, DURATION_RING_TONE.toTimeFormat())
    }

    /**
     * An unknown name gives the default ringtone.
     */
    fun getRingToneByName(name: String): Int =
        listRawRingTone.firstOrNull { it.first == name }?.second ?: R.raw.sound_neon1
}
