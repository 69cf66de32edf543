/*
 * Flash type option with image and name resources and a selection flag.
 */
package com.lorveto.flashlight.flashalert.data

data class FlashTypeEntity(val imgSrc: Int, val flashTypeName : Int, var isSelected: Boolean = false)
