// Stand-in for Firebase Remote Config: nothing is fetched, so the active values are the defaults.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any>()

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    fun fetchAndActivate(onComplete: () -> Unit) = onComplete()

    /**
     * String defaults read false here; Remote Config parses them.
     */
    fun getBoolean(key: String) = values[key] as? Boolean ?: false

    fun getLong(key: String) = (values[key] as? Number)?.toLong() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
