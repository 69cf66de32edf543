/*
 * Keeps the app's settings and first-run flags in one private SharedPreferences file, behind
 * getter and setter pairs that each use a fixed key. init must run first: it opens the file once
 * and stores it in sharePref. Before that, the private readers return the caller's default,
 * saveKey writes nothing, and getLong and getFloat throw. Every setter goes through saveKey, which
 * picks the typed put from the runtime type of the value. Every getter supplies the default
 * returned when the key has never been written.
 */
package com.lorveto.flashlight.flashalert.util.datautils

import android.content.Context
import android.content.SharedPreferences

object SharePrefUtils {
    /**
     * Null until init runs, and shared by every reader and writer in this object.
     */
    private var sharePref: SharedPreferences? = null
    private const val PREF_NAME = "AppName"
    /**
     * Only the first call opens the file; later calls, even with a different Context, keep the
     * first SharedPreferences.
     */
    fun init(context: Context) {
        if (sharePref == null) sharePref = context.getSharedPreferences(
            PREF_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Each call opens its own editor and commits with apply, which updates memory at once and disk
     * in the background, so a read straight after sees the new value. A value of any type other
     * than the five listed, null included, falls to the empty else branch and is dropped without
     * error. If init has not run, nothing is written.
     */
    private fun <T> saveKey(key: String, value: T) {
        sharePref?.let {
            when (value) {
                is String -> it.edit().putString(key, value).apply()
                is Int -> it.edit().putInt(key, value).apply()
                is Boolean -> it.edit().putBoolean(key, value).apply()
                is Long -> it.edit().putLong(key, value).apply()
                is Float -> it.edit().putFloat(key, value).apply()
                else -> {}
            }
        }
    }

    /**
     * A stored string comes back trimmed, so " 07:30 " reads as "07:30", but the default is
     * returned as passed.
     */
    fun getString(key: String, value: String = ""): String {
        return sharePref?.getString(key, value)?.trim() ?: value
    }

    private fun getInt(key: String, defaultValue: Int = 0): Int {
        return sharePref?.getInt(key, defaultValue) ?: defaultValue
    }

    private fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharePref?.getBoolean(key, defaultValue) ?: defaultValue
    }

    /**
     * Unlike the private readers, this and getFloat use !! and throw NullPointerException if init
     * has not run; a missing key reads as 0.
     */
    fun getLong(key: String): Long {
        return sharePref!!.getLong(key, 0)
    }

    fun getFloat(key: String): Float {
        return sharePref!!.getFloat(key, 0f)
    }

    fun isFirstLaunchHome(): Boolean {
        return getBoolean("is_first_launch_home", true)
    }

    fun setIsFirstLaunchHome(isEnable: Boolean) {
        saveKey("is_first_launch_home", isEnable)
    }

    fun isEnableFlashMode(): Boolean {
        return getBoolean("is_enable_flash_mode", false)
    }

    fun setIsEnableFlashMode(isEnable: Boolean) {
        saveKey("is_enable_flash_mode", isEnable)
    }

    /**
     * The key is call_notification rather than a name matching the method, so a rename here must
     * keep that key or saved choices are lost.
     */
    fun isEnableCallMode(): Boolean {
        return getBoolean("call_notification", true)
    }

    fun setIsEnableCallMode(isEnable: Boolean) {
        saveKey("call_notification", isEnable)
    }

    fun isEnableNotificationListener(): Boolean {
        return getBoolean("is_enable_notification_listener", true)
    }

    fun setIsEnableNotificationListener(isEnable: Boolean) {
        saveKey("is_enable_notification_listener", isEnable)
    }

    fun isBatterySave(): Boolean {
        return getBoolean("is_battery_save", false)
    }

    fun setBatterySave(isEnable: Boolean) {
        saveKey("is_battery_save", isEnable)
    }

    fun isNoDisturb(): Boolean {
        return getBoolean("is_no_disturb", false)
    }

    fun setNoDisturb(isEnable: Boolean) {
        saveKey("is_no_disturb", isEnable)
    }

    fun isScreenOn(): Boolean {
        return getBoolean("is_screen_on", false)
    }

    fun setIsScreenOn(isEnable: Boolean) {
        saveKey("is_screen_on", isEnable)
    }

    /**
     * An unset key reads as 50.
     */
    fun getPinBatterySave(): Int {
        return getInt("is_pin_che_do_thuong", 50)
    }

    fun setPinBatterySave(value: Int) {
        saveKey("is_pin_che_do_thuong", value)
    }

    fun isRingerNormalMode(): Boolean {
        return getBoolean("is_che_do_thuong", true)
    }

    fun setIsRingerNormalMode(isEnable: Boolean) {
        saveKey("is_che_do_thuong", isEnable)
    }

    fun isRingerVibrateMode(): Boolean {
        return getBoolean("is_che_do_rung", true)
    }

    fun setIsRingerVibrateMode(isEnable: Boolean) {
        saveKey("is_che_do_rung", isEnable)
    }

    fun isRingerSilentMode(): Boolean {
        return getBoolean("is_che_do_im_lang", true)
    }

    fun setIsRingerSilentMode(isEnable: Boolean) {
        saveKey("is_che_do_im_lang", isEnable)
    }

    fun isHasFlashLight(): Boolean {
        return getBoolean("flash_exist", true)
    }

    fun setIsHasFlashLight(isEnable: Boolean) {
        saveKey("flash_exist", isEnable)
    }


    /**
     * Both time bounds read as "00:00" until a value is saved, and they are stored as plain
     * strings with no format check.
     */
    fun getNoDisturbTimeFrom(): String {
        return getString("no_disturb_time_from", "00:00")
    }

    fun setNoDisturbTimeFrom(value: String) {
        saveKey("no_disturb_time_from", value)
    }

    fun getNoDisturbTimeTo(): String {
        return getString("no_disturb_time_to", "00:00")
    }

    fun setNoDisturbTimeTo(value: String) {
        saveKey("no_disturb_time_to", value)
    }

    /**
     * There is one key per package: for com.example.chat the key is
     * is_app_enable_com.example.chat, and a package never set reads as false.
     */
    fun isAppEnableFlashMode(namePackage: String): Boolean {
        return getBoolean("is_app_enable_$namePackage", false)
    }

    fun setAppEnableFlashMode(namePackage: String, isEnable: Boolean) {
        saveKey("is_app_enable_$namePackage", isEnable)
    }

    /**
     * The same flag as isEnableVibrate, which setIsEnableVibrate writes.
     */
    fun settingVibrate(): Boolean {
        return isEnableVibrate()
    }

    fun isEnableSpeedMode(): Boolean {
        return getBoolean("is_enable_speed_mode", true)
    }

    fun setIsEnableSpeedMode(isEnable: Boolean) {
        saveKey("is_enable_speed_mode", isEnable)
    }

    fun isEnableThemeCall(): Boolean {
        return getBoolean("is_enable_theme_call", false)
    }

    fun setIsEnableThemeCall(isEnable: Boolean) {
        saveKey("is_enable_theme_call", isEnable)
    }

    fun isEnableRingTone(): Boolean {
        return getBoolean("is_enable_ring_tone", false)
    }

    fun setIsEnableRingTone(isEnable: Boolean) {
        saveKey("is_enable_ring_tone", isEnable)
    }

    fun isEnableVibrate(): Boolean {
        return getBoolean("is_enable_vibrate", false)
    }

    fun setIsEnableVibrate(isEnable: Boolean) {
        saveKey("is_enable_vibrate", isEnable)
    }

    /**
     * No default is passed, so getInt's own default applies and an unset flash type reads as 0.
     */
    fun getTypeFlash(): Int {
        return getInt("type_flash")
    }

    fun setTypeFlash(typeFlash: Int) {
        saveKey("type_flash", typeFlash)
    }

    /**
     * This default equals ThemeCallUtils.nameDefaultThemCall, so the first theme shows as selected
     * before any choice is saved.
     */
    fun getThemeCall(): String {
        return getString("get_theme_call", "background1.jpg")
    }

    fun setThemeCall(value: String) {
        saveKey("get_theme_call", value)
    }

    fun getRingtone(): String {
        return getString("get_ring_tone","sound_neon1.mp3")
    }

    fun setRingtone(value: String) {
        saveKey("get_ring_tone", value)
    }

    /**
     * Reads as -1 while nothing has been stored; getSpeedFlash uses the same default.
     */
    fun getVibrateRingtone(): Int {
        return getInt("get_vibrate_ringtone", -1)
    }

    fun setVibrateRingtone(value: Int) {
        saveKey("get_vibrate_ringtone", value)
    }

    fun getSpeedFlash(): Int {
        return getInt("get_speed_flash", -1)
    }

    fun setSpeedFlash(value: Int) {
        saveKey("get_speed_flash", value)
    }

    /**
     * No default is passed, so getString's own default applies to an unset key.
     */
    fun getDefaultRingTone(): String {
        return getString("default_ring_tone")
    }

    fun setDefaultRingTone(value: String) {
        saveKey("default_ring_tone", value)
    }

    /**
     * app is install to user's device for the first time
     */
    fun isFirstLaunch(): Boolean {
        // Like every first-time flag below, an unset key reads as true until false is stored
        // through the matching setter.
        return getBoolean(KeysConstant.KEY_FIRST_LAUNCH, true)
    }

    fun setFirstLaunch(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_LAUNCH, isFirstOpen)
    }


    fun isFirstOpenLanguage(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_OPEN_LANGUAGE, true)
    }

    fun setIsFirstOpenLanguage(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_OPEN_LANGUAGE, isFirstOpen)
    }

    fun isFirstOpenIntro(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_OPEN_INTRO, true)
    }

    fun setIsFirstOpenIntro(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_OPEN_INTRO, isFirstOpen)
    }

    fun isFirstOpenMain(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_OPEN_MAIN, true)
    }

    fun setIsFirstOpenMain(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_OPEN_MAIN, isFirstOpen)
    }

    fun isFirstShowOpenAds(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_SHOW_OPEN_ADS, true)
    }

    fun setIsFirstShowOpenAds(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_SHOW_OPEN_ADS, isFirstOpen)
    }

    fun isFirstShowBanner(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_SHOW_BANNER, true)
    }

    fun setIsFirstShowBanner(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_SHOW_BANNER, isFirstOpen)
    }

    fun isFirstShowNativeAdsLanguage(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_SHOW_NATIVE_ADS_LANGUAGE, true)
    }

    fun setIsFirstShowNativeAdsLanguage(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_SHOW_NATIVE_ADS_LANGUAGE, isFirstOpen)
    }

    fun isFirstShowNativeAdsIntro(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_SHOW_NATIVE_ADS_INTRO, true)
    }

    fun setIsFirstShowNativeAdsIntro(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_SHOW_NATIVE_ADS_INTRO, isFirstOpen)
    }

    fun isFirstShowInterAdsLanguage(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_SHOW_INTER_ADS_LANGUAGE, true)
    }

    fun setIsFirstShowInterAdsLanguage(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_SHOW_INTER_ADS_LANGUAGE, isFirstOpen)
    }


    fun isFirstShowInterAdsIntro(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_SHOW_INTER_ADS_INTRO, true)
    }

    fun setIsFirstShowInterAdsIntro(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_SHOW_INTER_ADS_INTRO, isFirstOpen)
    }


    fun isFirstLaunchIntro(): Boolean {
        return getBoolean(KeysConstant.KEY_FIRST_LAUNCH_INTRO, true)
    }

    fun setIsFirstLaunchIntro(isFirstOpen: Boolean) {
        saveKey(KeysConstant.KEY_FIRST_LAUNCH_INTRO, isFirstOpen)
    }

    fun networkKey(): String {
        return getString("network_key", "")
    }

    fun setNetworkKey(value: String) {
        saveKey("network_key", value)
    }

    /**
     * These are the stored key names for the first-time flags, so changing a value here leaves
     * whatever was saved under the old key unread.
     */
    object KeysConstant {
        const val KEY_FIRST_LAUNCH = "is_first_open_app"
        const val KEY_FIRST_SHOW_OPEN_ADS = "is_first_show_open_ads"
        const val KEY_FIRST_SHOW_BANNER = "is_first_show_banner"
        const val KEY_FIRST_OPEN_LANGUAGE = "is_first_open_language"
        const val KEY_FIRST_OPEN_INTRO = "is_first_open_intro"
        const val KEY_FIRST_OPEN_MAIN = "is_first_open_main"
        const val KEY_FIRST_SHOW_NATIVE_ADS_LANGUAGE = "is_first_show_native_ads_language"
        const val KEY_FIRST_SHOW_NATIVE_ADS_INTRO = "is_first_show_native_ads_intro"
        const val KEY_FIRST_SHOW_INTER_ADS_LANGUAGE = "is_first_show_inter_ads_language"
        const val KEY_FIRST_SHOW_INTER_ADS_INTRO = "is_first_show_inter_ads_intro"
        const val KEY_FIRST_LAUNCH_INTRO = "is_first_launch_intro"
    }


}
