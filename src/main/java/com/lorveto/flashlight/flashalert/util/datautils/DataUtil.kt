/*
 * Builds the option lists of the settings screens from the static catalogues, marking the item
 * that matches the saved preference. The speed, ringtone and vibration lists copy each catalogue
 * item with copy, so setting isSelected on a result leaves the shared catalogue untouched.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.data.FlashTypeEntity
import com.lorveto.flashlight.flashalert.data.RingToneEntity
import com.lorveto.flashlight.flashalert.model.SpeedFlashModel
import com.lorveto.flashlight.flashalert.model.ThemeCallModel
import com.lorveto.flashlight.flashalert.model.VibrateRingtoneModel

/**
 * The lists the screens show, with the saved choice selected. Each call returns new items, except
 * the themes, which ThemeCallUtils shares.
 */
object DataUtil {
    /**
     * The flash code tells only two types apart: 0 keeps the torch on, any other value blinks.
     */
    fun getFlashTypeListDefault(): MutableList<FlashTypeEntity> {
        val type = SharePrefUtils.getTypeFlash()
        return mutableListOf(
            FlashTypeEntity(R.drawable.ic_flash_type_steady, R.string.txt_flash_type_steady, type == 0),
            FlashTypeEntity(R.drawable.ic_flash_type_blink, R.string.txt_flash_type_blink, type != 0)
        )
    }

    fun getFlashSpeedListDefault(): MutableList<SpeedFlashModel> {
        val icon = SpeedFlashUtils.getSpeedIcon(SharePrefUtils.getSpeedFlash())
        // getSpeedIcon maps nothing saved to ic_speed_flash_04, so level 4 shows as selected until
        // a speed is saved.
        return SpeedFlashUtils.listSpeedFlash.mapTo(mutableListOf()) { it.copy(isSelected = it.icon == icon) }
    }

    /**
     * Only the list is new here; the items are ThemeCallUtils' own, so a change to isSelected
     * shows there as well.
     */
    fun getThemeCallListDefault(): MutableList<ThemeCallModel> =
        ThemeCallUtils.getListThemCall().toMutableList()

    fun getRingToneListDefault(): MutableList<RingToneEntity> {
        val name = SharePrefUtils.getRingtone()
        // A saved name that is not in the catalogue leaves no row selected.
        return RingtoneUtils.listRingTone.mapTo(mutableListOf()) { it.copy(isSelected = it.name == name) }
    }

    /**
     * Nothing saved (-1) selects the first pattern, which is what vibrates then.
     */
    fun getVibrateRingToneListDefault(): MutableList<VibrateRingtoneModel> {
        val icon = SharePrefUtils.getVibrateRingtone().let {
            if (it == -1) R.drawable.ic_vibration_01 else it
        }
        return VibrateRingtoneUtils.listVibrateRingtone.mapTo(mutableListOf()) {
            it.copy(isSelected = it.icon == icon)
        }
    }
}
