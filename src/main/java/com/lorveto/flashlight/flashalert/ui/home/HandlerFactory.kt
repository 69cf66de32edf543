package com.lorveto.flashlight.flashalert.ui.home

import android.os.Handler

/**
 * Bound to the main looper, so posted work runs on the UI thread.
 */
internal object HandlerFactory : () -> Handler {
    override fun invoke(): android.os.Handler {
        return android.os.Handler(android.os.Looper.getMainLooper())
    }
}
