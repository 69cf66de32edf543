/*
 * Callback for a tap on an app row, giving its position and model.
 */
package com.lorveto.flashlight.flashalert.ui.selectapp

import com.lorveto.flashlight.flashalert.model.AppInfoModel

interface AppInfoListener {
    fun clickAppInfo(
        position: Int,
        appInfoModel: AppInfoModel,
    )
}
