// Stand-in for AppLovin's AppLovinSdk: initialisation completes at once, outside test mode.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    /**
     * Calls back at once, synchronously; AppLovin initialises asynchronously first.
     */
    fun initializeSdk(listener: SdkInitializationListener) =
        listener.onSdkInitialized(AppLovinSdkConfiguration())

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
