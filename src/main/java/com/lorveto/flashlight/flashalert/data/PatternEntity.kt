package com.lorveto.flashlight.flashalert.data

/**
 * src is a drawable id (Int) or a theme file name (String); nameRingTone is set only for ringtones.
 */
data class PatternEntity(
    val src: Any,
    var isSelected: Boolean,
    val nameRingTone: String? = null
)
