package com.lorveto.flashlight.flashalert.data

/**
 * name is the sound's file name, e.g. "sound_neon1.mp3"; duration is already formatted as mm:ss.
 */
data class RingToneEntity(val name: String, val duration: String, var isSelected: Boolean = false)
