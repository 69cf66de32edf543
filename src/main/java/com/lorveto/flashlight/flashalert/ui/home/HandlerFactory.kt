/*
 * Builds a new Handler on the main looper, so work posted to it runs on the main thread.
 */
package com.lorveto.flashlight.flashalert.ui.home

import android.os.Handler
import android.os.Looper

internal object HandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
