/*
 * A click listener that ignores any click arriving within maxTime milliseconds of the last
 * accepted one, and forwards accepted clicks to onDebounceClick.
 */
package com.lorveto.flashlight.flashalert.util.ex

import android.os.SystemClock
import android.view.View

abstract class DebounceClickListener(private val maxTime: Long = 500L) : View.OnClickListener {

    private var mLastClickTime = 0L

    override fun onClick(v: View) {
        // With the default 500, a click 300 ms after the last accepted one is dropped.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < maxTime) return
        mLastClickTime = SystemClock.elapsedRealtime()
        onDebounceClick(v)
    }

    abstract fun onDebounceClick(v: View)
}
