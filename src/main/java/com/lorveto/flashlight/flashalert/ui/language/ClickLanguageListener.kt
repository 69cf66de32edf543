/*
 * Callback through which the language list reports a tapped row's position and model to its host.
 */
package com.lorveto.flashlight.flashalert.ui.language

import com.lorveto.flashlight.flashalert.model.LanguageModel

interface ClickLanguageListener {
    fun clickLanguage(position: Int, languageModel: LanguageModel)
}
