/*
 * Checks that a fresh install opens the splash screen, then moves to language selection only once
 * the remote-config loading time has passed, and that the splash finishes.
 */
package com.lorveto.flashlight.flashalert

import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.base.FlashCallApplication
import com.lorveto.flashlight.flashalert.ui.language.SelectLanguageActivity
import com.lorveto.flashlight.flashalert.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun freshPrefs() = AppHost.freshPrefs()

    @Test
    fun freshInstallGoesFromSplashToLanguageAfterTheLoadingTime() {
        assertTrue(AppHost.app is FlashCallApplication)
        val splash = AppHost.launch()
        assertTrue(splash is SplashActivity)
        val wait = RemoteConfigUtil.getTimeLoadingAds()
        // With a wait of 6, the first five seconds start nothing, and the next two seconds, six
        // and seven, must bring up the language screen.
        assertEquals(null, AppHost.follow(wait - 1))
        val front = AppHost.follow(2)
        assertTrue(front is SelectLanguageActivity)
        assertTrue(splash.isFinishing)
    }
}
