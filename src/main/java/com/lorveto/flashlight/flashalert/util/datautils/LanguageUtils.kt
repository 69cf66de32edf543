/*
 * Lists the languages the app offers, each with its title and native-name strings, its flag
 * drawable and the locale tag that is applied. The order here is the order the list holds them in.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.model.LanguageModel

object LanguageUtils {
    /**
     * The first entry is applied when the user picks nothing.
     */
    val listLanguage: List<LanguageModel> = listOf(
        LanguageModel(R.string.txt_language_title_en, R.string.txt_language_name_en, R.drawable.ic_flag_en, "en"),
        LanguageModel(R.string.txt_language_title_es, R.string.txt_language_name_es, R.drawable.ic_flag_es, "es"),
        LanguageModel(R.string.txt_language_title_fr, R.string.txt_language_name_fr, R.drawable.ic_flag_fr, "fr"),
        LanguageModel(R.string.txt_language_title_de, R.string.txt_language_name_de, R.drawable.ic_flag_de, "de"),
        LanguageModel(R.string.txt_language_title_pt, R.string.txt_language_name_pt, R.drawable.ic_flag_pt, "pt"),
        LanguageModel(R.string.txt_language_title_hi, R.string.txt_language_name_hi, R.drawable.ic_flag_hi, "hi"),
    )
}
