/*
 * Turns CountDownTimer's remaining-time ticks into elapsed whole seconds for subclasses.
 */
package com.lorveto.flashlight.flashalert.util

import android.os.CountDownTimer

/**
 * Counts whole seconds up from 0: onTick(0) at start, then onTick(1), onTick(2)... once a second
 * until durationMs has passed.
 */
abstract class CountUpTimer(private val durationMs: Long) : CountDownTimer(durationMs, 1000L) {

    abstract fun onTick(second: Int)

    final override fun onTick(millisUntilFinished: Long) {
        // For example, durationMs 10000 with 7400 ms left gives (10000 - 7400) / 1000 = 2.
        onTick(((durationMs - millisUntilFinished) / 1000L).toInt())
    }

    override fun onFinish() {}
}
