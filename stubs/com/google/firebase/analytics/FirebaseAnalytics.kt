// Stand-in for FirebaseAnalytics: each event is written to the log instead of being sent.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "logEvent: $name $params")
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
