/*
 * Defines the ten flash speed levels and turns a saved speed, which is stored as a drawable id,
 * into a blink period.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.model.SpeedFlashModel

object SpeedFlashUtils {
    /**
     * From the slowest to the fastest; the saved speed is the icon of one of these.
     */
    val listSpeedFlash: List<SpeedFlashModel> = listOf(
        SpeedFlashModel(R.drawable.ic_speed_flash_01, 1),
        SpeedFlashModel(R.drawable.ic_speed_flash_02, 2),
        SpeedFlashModel(R.drawable.ic_speed_flash_03, 3),
        SpeedFlashModel(R.drawable.ic_speed_flash_04, 4),
        SpeedFlashModel(R.drawable.ic_speed_flash_05, 5),
        SpeedFlashModel(R.drawable.ic_speed_flash_06, 6),
        SpeedFlashModel(R.drawable.ic_speed_flash_07, 7),
        SpeedFlashModel(R.drawable.ic_speed_flash_08, 8),
        SpeedFlashModel(R.drawable.ic_speed_flash_09, 9),
        SpeedFlashModel(R.drawable.ic_speed_flash_10, 10),
    )

    /**
     * The icon of a saved speed, -1 (nothing saved yet) giving ic_speed_flash_04.
     */
    fun getSpeedIcon(speed: Int): Int = if (speed == -1) R.drawable.ic_speed_flash_04 else speed

    /**
     * Blink period in ms: 1100 for level 1 down to 200 for level 10, 800 for the default. An
     * unknown id counts as the default.
     */
    fun getFlashDelayByType(speed: Int): Int {
        // Turns -1 into ic_speed_flash_04, so an unset preference finds level 4 below.
        val icon = getSpeedIcon(speed)
        val item = listSpeedFlash.firstOrNull { it.icon == icon }
            ?: listSpeedFlash.first { it.icon == R.drawable.ic_speed_flash_04 }
        // Each level takes 100 ms off 1200. For example, level 7 gives 1200 - 700 = 500 ms.
        return 1200 - 100 * item.mode
    }
}
