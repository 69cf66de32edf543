/*
 * Holds the vibration waveforms and hands one out by its index in the picker list.
 */
package com.lorveto.flashlight.flashalert.util.datautils

/**
 * Waveforms of the vibration patterns, in the order of VibrateRingtoneUtils.listVibrateRingtone.
 * Each starts with a 0 ms pause, so the entries alternate off and on; amplitude 0 is off.
 */
object Amp {
    class Pattern(val timeArr: LongArray, val ampArr: IntArray)

    /**
     * timeArr and ampArr pair up entry by entry, so both arrays of a pattern have the same length.
     * For example, the first pattern buzzes 500 ms at 255, rests 300 ms, then buzzes 500 ms again.
     */
    private val listPattern = listOf(
        Pattern(longArrayOf(0, 500, 300, 500), intArrayOf(0, 255, 0, 255)),
        Pattern(longArrayOf(0, 150, 100, 150, 100, 150), intArrayOf(0, 255, 0, 255, 0, 255)),
        Pattern(longArrayOf(0, 100, 100, 300, 500), intArrayOf(0, 200, 0, 255, 0)),
        Pattern(longArrayOf(0, 200, 200, 200, 200, 200), intArrayOf(0, 85, 0, 170, 0, 255)),
        Pattern(longArrayOf(0, 80, 80, 80, 80, 80, 80, 80), intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)),
        Pattern(longArrayOf(0, 800, 400), intArrayOf(0, 120, 0)),
        Pattern(longArrayOf(0, 100, 100, 100, 100, 100, 300, 400), intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)),
        Pattern(longArrayOf(0, 300, 100, 300, 100, 300), intArrayOf(0, 255, 0, 170, 0, 85)),
    )

    /**
     * An index outside 0..7 throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Pattern = listPattern[position]
}
