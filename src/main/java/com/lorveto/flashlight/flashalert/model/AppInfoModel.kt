package com.lorveto.flashlight.flashalert.model

import android.graphics.drawable.Drawable

/**
 * One launcher app in the app list; selected is its saved flash flag.
 */
data class AppInfoModel(
    val namePackage: String,
    val name: String,
    val icon: Drawable?,
    var selected: Boolean
)
