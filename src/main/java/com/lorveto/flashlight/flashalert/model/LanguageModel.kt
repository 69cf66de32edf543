package com.lorveto.flashlight.flashalert.model

/**
 * title and name are string resources (the English and the native name), icon the flag drawable,
 * code the locale tag.
 */
data class LanguageModel(val title: Int, val name: Int, val icon: Int, val code: String)
