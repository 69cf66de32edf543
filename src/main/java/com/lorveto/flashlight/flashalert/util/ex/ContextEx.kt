/*
 * Gathers small Context, Activity, View and RecyclerView extensions that the screens share:
 * API-level checks, activity starts with fade or slide transitions, toasts and snackbars,
 * permission and dialer-role checks, ringer and lock-screen state, service start and stop,
 * ringtone restore and contact lookup. Most read a system service and return a plain value without
 * keeping state of their own. The ringer and ringtone helpers read their settings through
 * SharePrefUtils. themeCallPermissions feeds availableToSetThemeCall, and the JvmName wrappers
 * expose the same checks as plain static calls.
 */
package com.lorveto.flashlight.flashalert.util.ex

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.ContactsContract
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.telecom.TelecomManager
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.google.android.material.snackbar.Snackbar

/**
 * The comparison is inclusive, so a device running exactly the given level counts; isSdk26 is true
 * on API 26 itself.
 */
fun isBuildLargerThan(version: Int): Boolean = Build.VERSION.SDK_INT >= version

fun isSdk26(): Boolean = isBuildLargerThan(Build.VERSION_CODES.O)

fun isSdk30(): Boolean = isBuildLargerThan(Build.VERSION_CODES.R)

fun isSdk33(): Boolean = isBuildLargerThan(Build.VERSION_CODES.TIRAMISU)

fun isSdkS(): Boolean = isBuildLargerThan(Build.VERSION_CODES.S)

fun Activity.openActivity(
    cls: Class<*>,
    finish: Boolean = false,
    anim: Boolean = false,
    bundle: Bundle? = null
) {
    val intent = Intent(this, cls)
    // Extras are copied only when a bundle is given; with null the activity gets a bare explicit
    // intent.
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
    // overridePendingTransition applies to the transition just requested, so it must follow
    // startActivity.
    if (anim) overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    // Finishing comes last, so the new activity is already requested when this one closes.
    if (finish) finish()
}

fun Activity.finishWithSlide() {
    finish()
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
}

fun Activity.showInter(then: () -> Unit) {
    // then is handed to AdsSdk.showInterAds unchanged; when it runs is up to that call.
    AdsSdk.showInterAds(this, then)
}

fun RecyclerView.setGridManager(context: Context, spanCount: Int, adapter: RecyclerView.Adapter<*>) {
    // The grid is vertical with spanCount cells per row; for example, spanCount 3 and seven items
    // give three rows, the last holding one item.
    layoutManager = GridLayoutManager(context, spanCount)
    this.adapter = adapter
}

/**
 * orientation is RecyclerView.HORIZONTAL (0) or RecyclerView.VERTICAL (1).
 */
fun RecyclerView.setLinearLayoutManager(context: Context, adapter: RecyclerView.Adapter<*>, orientation: Int) {
    // reverseLayout is false, so item 0 sits at the start edge.
    layoutManager = LinearLayoutManager(context, orientation, false)
    this.adapter = adapter
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * duration takes the Snackbar.LENGTH_ values (0 is LENGTH_LONG). With isClickClose a tap on the bar
 * dismisses it; an action adds a "Go to setting" button.
 */
fun Activity.showSnackBar(
    msg: String,
    duration: Int,
    isClickClose: Boolean,
    action: (() -> Unit)? = null
) {
    // android.R.id.content is the window's content root, so the bar attaches whatever layout the
    // screen uses.
    val snackBar = Snackbar.make(findViewById<View>(android.R.id.content), msg, duration)
    // The listener is on the bar's own view, so a tap anywhere on it closes it, not only a tap on
    // the action.
    if (isClickClose) snackBar.view.setOnClickListener { snackBar.dismiss() }
    // The button label is always the Go_to_setting string, and tapping it runs action.
    action?.let { onAction -> snackBar.setAction(getString(R.string.Go_to_setting)) { onAction() } }
    snackBar.show()
}

/**
 * This is true only for PERMISSION_GRANTED; a denied or unknown permission gives false.
 */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.getInternalDimensionSize(name: String): Int {
    // The name is looked up among the platform's own dimen resources; getIdentifier returns 0 when
    // there is none.
    val id = resources.getIdentifier(name, "dimen", "android")
    // A missing resource gives a size of 0 instead of throwing.
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Battery charge in percent.
 */
fun getBatteryLevel(context: Context): Int {
    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // The value is asked of the service on every call and never cached.
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}

/**
 * True while the keyguard is up or the screen is off.
 */
fun isLockScreen(context: Context): Boolean {
    val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    // Either condition is enough: a locked keyguard with the screen on and a dark screen without a
    // keyguard both count.
    return keyguardManager.isKeyguardLocked || !powerManager.isInteractive
}

/**
 * True when the current ringer mode (normal, vibrate or silent) is switched on in the advanced
 * settings.
 */
fun checkOKRingerMode(context: Context): Boolean {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Only normal and vibrate are matched explicitly; silent and any other value fall to the
    // silent-mode setting.
    return when (audioManager.ringerMode) {
        AudioManager.RINGER_MODE_NORMAL -> SharePrefUtils.isRingerNormalMode()
        AudioManager.RINGER_MODE_VIBRATE -> SharePrefUtils.isRingerVibrateMode()
        else -> SharePrefUtils.isRingerSilentMode()
    }
}

fun View.onDebounceClick(action: (View) -> Unit) {
    // Taps that DebounceClickListener filters out never reach action.
    setOnClickListener(object : DebounceClickListener() {
        override fun onDebounceClick(v: View) {
            action(v)
        }
    })
}

/**
 * The theme-call permissions in the order default phone app, contacts, drawing over apps and
 * answering calls.
 */
fun Context.themeCallPermissions(): List<Boolean> {
    // From Android Q the dialer role decides; below it the telecom default-dialer package is
    // compared with this app's package name.
    val isDefaultDialer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        (getSystemService(Context.ROLE_SERVICE) as RoleManager).isRoleHeld(RoleManager.ROLE_DIALER)
    } else {
        (getSystemService(Context.TELECOM_SERVICE) as TelecomManager).defaultDialerPackage == packageName
    }
    // The entries follow the order in the KDoc above, and reordering them changes what each index
    // means.
    return listOf(
        isDefaultDialer, hasPermission(Manifest.permission.READ_CONTACTS),
        Settings.canDrawOverlays(this), hasPermission(Manifest.permission.ANSWER_PHONE_CALLS)
    )
}

/**
 * All four theme-call permissions are needed.
 */
fun Context.availableToSetThemeCall(): Boolean = themeCallPermissions().all { it }

/**
 * The extension above compiles to a static method taking a Context, the same JVM signature as this
 * function, so it needs a distinct JvmName to avoid a clash.
 */
@JvmName("availableToSetThemeCallOf")
fun availableToSetThemeCall(context: Context): Boolean = context.availableToSetThemeCall()

fun Context.hasWriteSettingPermission(): Boolean = Settings.System.canWrite(this)

/**
 * The rename avoids the same signature clash as the theme-call wrapper.
 */
@JvmName("hasWriteSettingPermissionOf")
fun hasWriteSettingPermission(context: Context): Boolean = context.hasWriteSettingPermission()

/**
 * Any enabled listener service belonging to this app's package makes this true.
 */
fun Context.isNotificationListenerServiceEnabled(): Boolean =
    NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)

/**
 * Puts back the device ringtone saved at the first splash.
 */
fun resetRingToneToDefault(context: Context) {
    val defaultRingTone = SharePrefUtils.getDefaultRingTone()
    // An empty value means nothing was saved, so the device ringtone is left as it is.
    if (defaultRingTone.isEmpty()) return
    RingtoneManager.setActualDefaultRingtoneUri(
        context,
        RingtoneManager.TYPE_RINGTONE,
        Uri.parse(defaultRingTone)
    )
}

/**
 * From API 26 the service is started as a foreground service. A notification listener is bound by
 * the system and never goes to the foreground: it is asked to be (re)bound instead.
 */
fun connectService(context: Context, cls: Class<*>) {
    val intent = Intent(context, cls)
    // isAssignableFrom also matches subclasses, so any NotificationListenerService subclass takes
    // the rebind path and the intent goes unused.
    if (NotificationListenerService::class.java.isAssignableFrom(cls)) {
        NotificationListenerService.requestRebind(ComponentName(context, cls))
    } else if (isSdk26()) context.startForegroundService(intent) else context.startService(intent)
}

fun Context.endService(cls: Class<*>) {
    stopService(Intent(this, cls))
}

fun openExactAlarmSettingPage(context: Context) {
    // Below Android S nothing happens.
    if (isSdkS()) {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))
        )
    }
}

/**
 * The display name of the contact with this number, or "" when there is none.
 */
fun Context.getNameContactByPhoneNumber(number: String): String {
    // The number is URI-encoded so characters such as + stay part of the lookup path segment.
    val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
    // use closes the cursor on every path, including the early return from inside the lambda. A
    // null cursor skips straight to the empty result.
    contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0) ?: ""
        }
    return ""
}
