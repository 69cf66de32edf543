package com.lorveto.flashlight.flashalert.model

/**
 * icon is the drawable id that is saved as the chosen speed; mode is the speed level, 1 the slowest.
 */
data class SpeedFlashModel(
    val icon: Int,
    val mode: Int,
    var isSelected: Boolean = false
)
