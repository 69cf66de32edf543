/*
 * Applies a flash speed level chosen outside the speed screen and restarts the flash service so
 * the new speed takes effect.
 */
package com.lorveto.flashlight.flashalert.util

import android.content.Context
import android.util.Log
import com.lorveto.flashlight.flashalert.service.IncomingCallService
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.datautils.SpeedFlashUtils
import com.lorveto.flashlight.flashalert.util.ex.connectService

object FlashModeUtils {
    /**
     * Saves the speed of level mode and, while flash mode is on, (re)starts IncomingCallService,
     * which reads the saved speed each time it flashes. An unknown mode changes nothing.
     */
    fun tryToReloadFlashService(context: Context, mode: Int, source: String) {
        // Looks the level up among the ten known speeds. For example, mode 3 saves
        // ic_speed_flash_03, and mode 11 returns without saving.
        val speed = SpeedFlashUtils.listSpeedFlash.firstOrNull { it.mode == mode } ?: return
        Log.d(Constants.TAG, "tryToReloadFlashService: mode $mode from $source")
        SharePrefUtils.setSpeedFlash(speed.icon)
        Constants.isSpeedChange = true
        if (SharePrefUtils.isEnableFlashMode()) {
            connectService(context, IncomingCallService::class.java)
        }
    }
}
