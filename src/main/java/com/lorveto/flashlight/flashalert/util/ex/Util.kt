/*
 * Helpers that read stored settings to decide whether an alert may fire now, format times and
 * build paths, and show a repeating custom toast. The checks return true when their setting is
 * off. showCustomToast and cancelToast share the top-level toast state below. isEnableShow gates
 * every re-show, and cancelToast clears it, stops the timer and cancels the tracked toasts. When
 * isSdk30() holds, one toast kept in toastGlobal is shown again by callbackToast each time it
 * hides. Otherwise a CountDownTimer keeps creating new toasts and stores each one in
 * listToastGlobal.
 */
package com.lorveto.flashlight.flashalert.util.ex

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.databinding.CustomToastBinding
import com.lorveto.flashlight.flashalert.util.TrackingUtils
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Length in seconds of the CountDownTimer that re-shows the toast when isSdk30() is false.
 */
public var TIME_SHOW_TOAST = 15
/**
 * Read by callbackToast and by the timer before each re-show; cancelToast sets it to false.
 */
public var isEnableShow: Boolean = true
var timerToast: CountDownTimer? = null
/**
 * Set only in the isSdk30() branch of showCustomToast.
 */
var toastGlobal: Toast? = null
/**
 * Filled only in the branch where isSdk30() is false, so cancelToast can cancel every toast shown
 * there.
 */
var listToastGlobal: MutableList<Toast> = mutableListOf()

// Shows the global toast again each time it hides, as long as showing is enabled
var callbackToast: Toast.Callback? = if (isSdk30()) object : Toast.Callback() {
    override fun onToastShown() {
        super.onToastShown()
    }

    override fun onToastHidden() {
        super.onToastHidden()
        if (isEnableShow) {
            toastGlobal?.show()
        }
    }
} else null

fun isCallEnable(): Boolean = SharePrefUtils.isEnableCallMode()

fun isEnableDisturb(): Boolean = SharePrefUtils.isNoDisturb()

fun isEnableBatterySave(): Boolean = SharePrefUtils.isBatterySave()

// Returns false while the current time lies inside the do-not-disturb period
fun checkOKDisturb(): Boolean {
    if (isEnableDisturb()) {
        val cal: Calendar = Calendar.getInstance()
        val hour: Int = cal.get(Calendar.HOUR_OF_DAY)
        val minute: Int = cal.get(Calendar.MINUTE)
        val from = SharePrefUtils.getNoDisturbTimeFrom()
        // Parses stored "HH:mm" strings by fixed positions, so "22:30" gives hour 22 and minute
        // 30.
        val hourFrom = from.substring(0, 2).toInt()
        val hourMinute = from.substring(3, 5).toInt()
        val to = SharePrefUtils.getNoDisturbTimeTo()
        val hourTo = to.substring(0, 2).toInt()
        val hourMinuteTo = to.substring(3, 5).toInt()
        // A start before the end ("HH:mm" strings compare as times, so 00:00–00:30 too) is a window
        // within one day. Otherwise the window wraps past midnight, so 22:30–06:00 covers hours
        // 22–23 and 0–6.
        val timeOK = if (from < to) {
            (hour in hourFrom..hourTo) && (if (hour == hourFrom) minute >= hourMinute else true) && (if (hour == hourTo) minute <= hourMinuteTo else true)
        } else {
            ((hour in hourFrom..23) || (hour in 0..hourTo)) && (if (hour == hourFrom) minute >= hourMinute else true) && (if (hour == hourTo) minute <= hourMinuteTo else true)
        }
        // The result is inverted, so being inside the window returns false.
        return !timeOK
    }
    return true
}

fun checkOKBatterySave(context: Context): Boolean {
    if (isEnableBatterySave()) {
        val currentBattery = getBatteryLevel(context)
        val pinBatterySave = SharePrefUtils.getPinBatterySave()
        Log.d("Util", "checkOKBatterySave: current: $currentBattery - save: $pinBatterySave")
        // This check is strict, so a battery level equal to the stored threshold returns false.
        val timeOK = currentBattery > pinBatterySave
        return timeOK
    }
    return true
}

fun checkOKScreenOn(context: Context): Boolean {
    val timeOK = if (SharePrefUtils.isScreenOn()) {
        // With the setting on, the result is whatever isLockScreen reports.
        val isScreenOn = isLockScreen(context)
        Log.d("doanvv", "isScreenOn: $isScreenOn")
        isScreenOn
    } else {
        true
    }
    return timeOK
}

fun isFlashEnable(): Boolean = SharePrefUtils.isEnableFlashMode()

fun Long.toTimeFormat(): String {
    val min = TimeUnit.MILLISECONDS.toMinutes(this)
    // The whole minutes are removed first, so 125000 ms gives 2 min and 5 s, which formats as
    // "02:05". Minutes are not capped, so one hour gives "60:00".
    val second = TimeUnit.MILLISECONDS.toSeconds(this - min * 60 * 1000)
    val convertTime = "%02d:%02d".format(Locale.US, min, second)
    return convertTime
}

fun String.getUrlThemCall(): String {
    // Builds a path into the app's assets, under the background folder.
    return "file:///android_asset/background/${this}"
}

fun getFlagUrl(code: String): String {
    // Any casing of UK maps to the gb image. Other codes are lowercased with Locale.ROOT, so the
    // device locale can't change the letters.
    if (code.equals("UK", true)) return "https://static.mytuner.mobi/media/countries/gb.png"
    else {
        return "https://static.mytuner.mobi/media/countries/${
            code.lowercase(
                Locale.ROOT
            )
        }.png"
    }
}

fun Int.toDp(context: Context) = this * (context.resources.displayMetrics.density.toInt())

fun setLanguageApp(code: String) {
    // The argument is parsed as language tags, for example "en" or "vi".
    val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(code)
    AppCompatDelegate.setApplicationLocales(appLocale)
}

fun String.trackingEvent() {
    TrackingUtils.trackingEventScreen(this)
}


fun dpToPx(dp: Float): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Uses the system density and truncates the result, so 80f at density 2.0 gives 160 px.
    return (dp * density).toInt()
}

fun Context.showCustomToast(marginBottom: Float = 80f) {
    // Set before any early return, so a toast shown after cancelToast can repeat again.
    isEnableShow = true
    try {
        val isEnableShowToast = RemoteConfigUtil.isEnableShowToastAds()
        // If remote config turns the toast off, nothing is shown and no timer starts.
        if (!isEnableShowToast) return
        var binding = CustomToastBinding.inflate(LayoutInflater.from(this), null, false)
        if (!isSdk30()) {
            (Toast(this)).apply {
                duration = Toast.LENGTH_LONG
                view = binding.root
                setGravity(Gravity.BOTTOM, 0, dpToPx(marginBottom)) // Điều chỉnh vị trí hiển thị
                show()
            }.let { listToastGlobal.add(it) }

        } else {
            (Toast(this)).apply {
                duration = Toast.LENGTH_LONG
                view = binding.root
                setGravity(Gravity.BOTTOM, 0, dpToPx(marginBottom)) // Điều chỉnh vị trí hiển thị
                toastGlobal = this
                show()

            }
        }
        if (isSdk30()) {
            if (callbackToast != null && toastGlobal != null) {
                toastGlobal?.addCallback(callbackToast!!)
            }
        } else {
            // Cancels the previous timer first, so repeated calls don't run timers side by side.
            timerToast?.cancel()
            timerToast = null
            // Ticks every 3000 ms over 15000 ms by default, and each tick shows a new toast built
            // from the same binding root.
            timerToast = object : CountDownTimer(TIME_SHOW_TOAST * 1000L, 3000L) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isEnableShow) {
                        (Toast(this@showCustomToast)).apply {
                            duration = Toast.LENGTH_LONG
                            view = binding.root
                            setGravity(
                                Gravity.BOTTOM, 0, dpToPx(marginBottom)
                            ) // Điều chỉnh vị trí hiển thị
                            show()
                        }.let { listToastGlobal.add(it) }
                    }
                }

                // Shows one last toast when the timer runs out.
                override fun onFinish() {
                    if (isEnableShow) {
                        (Toast(this@showCustomToast)).apply {
                            duration = Toast.LENGTH_LONG
                            view = binding.root
                            setGravity(
                                Gravity.BOTTOM, 0, dpToPx(marginBottom)
                            ) // Điều chỉnh vị trí hiển thị
                            show()
                        }.let { listToastGlobal.add(it) }
                    }
                }
            }
            timerToast?.start()
        }
    } catch (e: Exception) {
        // Failures are only printed, so callers never see an exception.
        e.printStackTrace()
    }
}

fun cancelToast() {
    try {
        // Cleared first, so a callback or tick that fires during cancellation does not show a
        // toast again.
        isEnableShow = false
        timerToast?.cancel()
        timerToast = null
        if (isSdk30()) {
            if (callbackToast != null && toastGlobal != null) {
                // Removing the callback stops the cancel below from triggering another show.
                toastGlobal?.removeCallback(callbackToast!!)
            }
        } else {
            listToastGlobal.forEach { it?.cancel() }
            // Cleared, so the list does not keep toasts that were already cancelled.
            listToastGlobal.clear()
        }
        toastGlobal?.cancel()
        toastGlobal = null

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Any network key other than the exact string "Organic" counts as non-organic, including other
 * casings.
 */
fun isUserNonOrganic(): Boolean = SharePrefUtils.networkKey() != "Organic"
