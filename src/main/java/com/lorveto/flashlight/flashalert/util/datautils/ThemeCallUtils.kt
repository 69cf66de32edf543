/*
 * Holds a fixed catalogue of call-background image names and marks the one that matches the theme
 * saved in SharePrefUtils.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import com.lorveto.flashlight.flashalert.model.ThemeCallModel

object ThemeCallUtils {
    const val nameDefaultThemCall = "background1.jpg"
    /**
     * The list is built once and lives as long as the object. Every call to getListThemCall
     * returns these same model instances, so changes to isSelected also show in any earlier
     * result.
     */
    private val listDataThemCall: List<ThemeCallModel> = listOf(
        ThemeCallModel(nameDefaultThemCall, false),
        ThemeCallModel("background2.jpg", false),
        ThemeCallModel("background3.jpg", false),
        ThemeCallModel("background4.jpg", false),
        ThemeCallModel("background5.jpg", false),
        ThemeCallModel("background7.jpg", false),
        ThemeCallModel("background8.jpg", false),
        ThemeCallModel("background9.jpg", false),
        ThemeCallModel("background10.jpg", false),

        ThemeCallModel("moto1.jpg", false),
        ThemeCallModel("moto2.jpg", false),
        ThemeCallModel("moto3.jpg", false),
        ThemeCallModel("moto4.jpg", false),

        ThemeCallModel("nature1.jpg", false),
        ThemeCallModel("nature2.jpg", false),
        ThemeCallModel("nature3.jpg", false),
        ThemeCallModel("nature4.jpg", false),

        ThemeCallModel("neon1.jpg", false),
        ThemeCallModel("neon2.jpg", false),

        )

    fun getListThemCall(): List<ThemeCallModel> {
        // The names are unique, so at most one item ends up selected, and none is if the saved
        // name matches no entry. The saved name is read once per item.
        for (item in listDataThemCall) {
            item.isSelected = item.name == SharePrefUtils.getThemeCall()
        }
        return listDataThemCall
    }
}
