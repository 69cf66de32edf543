/*
 * One vibration choice: its drawable id and whether it is selected.
 */
package com.lorveto.flashlight.flashalert.model

data class VibrateRingtoneModel(val icon: Int, var isSelected: Boolean = false)
