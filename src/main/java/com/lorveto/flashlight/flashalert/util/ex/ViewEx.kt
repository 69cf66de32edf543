/*
 * Top-level helpers that keep one shared Vibrator and play a saved vibration pattern, plus View
 * and ImageView extensions for visibility, click debouncing, detaching, image loading, an animated
 * selection indicator and an adaptive banner size. startVibration and turnOffVibration act only
 * once vibrator is set, which initVibrator does. startVibration turns the saved ringtone choice
 * into a position, then takes that entry's timing and amplitude arrays from Amp.
 */
package com.lorveto.flashlight.flashalert.util.ex

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.lorveto.flashlight.flashalert.util.anim.ResizeWidthAnimation
import com.lorveto.flashlight.flashalert.util.datautils.Amp
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.datautils.VibrateRingtoneUtils
import com.google.android.gms.ads.AdSize

/**
 * Shared by all vibration helpers and stays null until initVibrator runs, so later calls do
 * nothing before then.
 */
var vibrator: Vibrator? = null

fun initVibrator(context: Context) {
    when {
        // From API 31 the default vibrator comes through VibratorManager, and older versions use
        // the deprecated direct service.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        }
        else -> {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }
}

fun turnOffVibration() {
    if (vibrator != null) {
        Log.d("FlashCallApp", "turnOffVibration")
        vibrator?.cancel()
    }
}

fun startVibration(repeat: Int) {
    Log.d("FlashCallApp", "startVibration")
    // A saved value of -1 falls back to index 0.
    val vibrateRingtone = if (SharePrefUtils.getVibrateRingtone() == -1) 0
    else SharePrefUtils.getVibrateRingtone()
    val pos = VibrateRingtoneUtils.getPositionWithIcon(vibrateRingtone)
    // A choice with no matching position also falls back to position 0.
    val localVibrateRingtone = if (pos == -1) 0 else pos
    val indexVibrate = Amp.getItem(localVibrateRingtone)

    val timeArr = indexVibrate.timeArr
    val ampArr = indexVibrate.ampArr

    // A timing array [0, 200, 100] becomes nine entries, the pattern three times back to back.
    // Amplitudes are tripled the same way so both arrays keep the same length, which
    // createWaveform needs.
    val timeArrAll = (arrayOf(timeArr, timeArr, timeArr)).flatMap {
        it.toList()
    }.toLongArray()

    val ampsAll = (arrayOf(ampArr, ampArr, ampArr)).flatMap {
        it.toList()
    }.toIntArray()
    if (isSdk26()) {
        // A non-repeating vibration plays the pattern three times in a row
        val oneShot = if (repeat == -1) {
            VibrationEffect.createWaveform(timeArrAll, ampsAll, repeat)
        } else {
            // Otherwise repeat is the index in the single pattern where the loop restarts.
            VibrationEffect.createWaveform(timeArr, ampArr, repeat)
        }

        vibrator?.vibrate(oneShot)
    } else {
        // Before API 26 only the timings are used, so amplitudes are ignored and the pattern is
        // not tripled.
        @Suppress("DEPRECATION")
        vibrator?.vibrate(timeArr, repeat)
    }
}


fun getWithMetrics(activity: Activity): Int {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

/**
 * Blocks clicks for 500 ms, then a posted task enables them again.
 */
fun View.disableView() {
    this.isClickable = false
    this.postDelayed({
        this.isClickable = true
    }, 500)
}

/**
 * setup safe click view
 */
fun View.setOnSafeClick(onSafeClickListener: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClickListener.invoke(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}


fun View.gone() {
    visibility = View.GONE
}


fun View.showOrGone(isShow: Boolean) {
    if (isShow) show() else gone()
}

fun View.showOrHide(isShow: Boolean) {
    if (isShow) {
        show()
    } else {
        hide()
    }
}

fun Activity.getAdSizeFollowScreen(): AdSize {
    val adWidthPixels: Float
    val display = this.windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val density = outMetrics.density

    val resourceWidthPixels = this.resources.displayMetrics.widthPixels.toFloat()
    // When resources report a width of 0, the display metrics width is used instead.
    adWidthPixels = if (resourceWidthPixels == 0f) {
        outMetrics.widthPixels.toFloat()
    } else {
        resourceWidthPixels
    }


    // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392.
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}

/**
 * Does nothing for a null receiver or a view without a ViewGroup parent.
 */
fun View?.removeSelf() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

fun ImageView.loadSrc(src: Any) {
    Glide.with(this.context)
        .load(src)
        .into(this)
}

fun ImageView.setSelectedIndicator(selected: Boolean) {
    // The posted block animates the width to _18sdp when selected and to _5sdp when not, over 500
    // ms.
    this.post {
        isSelected = selected
        if (selected) {
            val anim = ResizeWidthAnimation(
                this,
                this.resources.getDimension(com.intuit.sdp.R.dimen._18sdp).toInt()
            )
            anim.duration = 500
            this.startAnimation(anim)
        } else {
            val anim = ResizeWidthAnimation(
                this,
                this.resources.getDimension(com.intuit.sdp.R.dimen._5sdp).toInt()
            )
            anim.duration = 500
            this.startAnimation(anim)
        }
    }
}
