// Stand-in for Mintegral's SdkController: holds the application context the SDK's start sets.
package com.mbridge.msdk.foundation.controller

import android.content.Context

class SdkController private constructor() {
    var context: Context? = null

    companion object {
        private val instance = SdkController()

        @JvmStatic
        fun getInstance() = instance
    }
}
