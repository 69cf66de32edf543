// Stand-in for UMP's ConsentDebugSettings: the debug options change nothing here.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor() {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        fun setDebugGeography(debugGeography: Int) = this

        fun addTestDeviceHashedId(hashedId: String) = this

        fun build() = ConsentDebugSettings()
    }
}
