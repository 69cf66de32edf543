// Stand-in for Mintegral's LogUtil.
package com.mbridge.msdk.foundation.tools

import android.util.Log

object LogUtil {
    @JvmStatic
    fun error(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message.orEmpty(), throwable)
    }
}
