// Stand-in for FirebaseCrashlytics: nothing is collected or sent; the setting is only logged.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics internal constructor() {
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        Log.i("FirebaseCrashlytics", "setCrashlyticsCollectionEnabled: $enabled")
    }

    companion object {
        internal val instance = FirebaseCrashlytics()
    }
}
