package com.lorveto.flashlight.flashalert.model

/**
 * name is the file name of the theme image under assets/background.
 */
data class ThemeCallModel(val name: String, var isSelected: Boolean = false)
