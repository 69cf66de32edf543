/*
 * Speed option holding a resource id and a selection flag.
 */
package com.lorveto.flashlight.flashalert.data

data class FlashSpeedModel(
    val src: Int,
    var isSelected: Boolean = false
)
