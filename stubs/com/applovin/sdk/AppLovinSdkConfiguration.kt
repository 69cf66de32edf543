// Stand-in for AppLovin's AppLovinSdkConfiguration.
package com.applovin.sdk

class AppLovinSdkConfiguration {
    /**
     * Fixed false; AppLovin reports whether test mode is on.
     */
    val isTestModeEnabled = false
}
