/*
 * Follows a fresh install through splash, language choice and the intro pages to the home screen.
 * Along the way it checks app-start effects: scheduled alarms, remote-config defaults, open-ad
 * loading on return to the foreground, consent failure, the saved device ringtone, the applied
 * locale, native-ad slots, the Dexter permission request and first-open events. toLanguage waits
 * out the splash and toIntro presses Next from there. Results are read from ShadowLog, so log tags
 * and message texts are part of what is checked.
 */
package com.lorveto.flashlight.flashalert

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.karumi.dexter.DexterActivity
import com.lorveto.flashlight.flashalert.ads.RemoteConfigUtil
import com.lorveto.flashlight.flashalert.databinding.ActivityIntroBinding
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity
import com.lorveto.flashlight.flashalert.ui.intro.IntroActivity
import com.lorveto.flashlight.flashalert.ui.language.SelectLanguageActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.PermissionUtils
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private fun toLanguage(): SelectLanguageActivity {
        AppHost.launch()
        // One second past the loading time covers the splash's switch to the language screen.
        return AppHost.follow(RemoteConfigUtil.getTimeLoadingAds() + 1) as SelectLanguageActivity
    }

    private fun toIntro(): IntroActivity {
        toLanguage().binding.btnNext.performClick()
        // The extra second lets the intro settle before the caller uses it.
        return (AppHost.follow(1) as IntroActivity).also { AppHost.follow(1) }
    }

    /** The process goes to the background and comes back, as ProcessLifecycleOwner reports it. */
    private fun backToForeground() = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
        // The state is set to CREATED first, so ON_START is a real transition that process
        // observers see as coming back.
        currentState = Lifecycle.State.CREATED
        handleLifecycleEvent(Lifecycle.Event.ON_START)
        AppHost.idle()
    }

    @Before
    fun freshPreferences() = AppHost.freshPrefs()

    /**
     * Only message texts are kept, in log order.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** Glide decodes on its own threads; waits up to 2 s of real time for the image. */
    private fun loaded(image: ImageView): Boolean {
        // Idling after each sleep lets Glide's posted result set the drawable on the main thread.
        repeat(100) { if (image.drawable == null) Thread.sleep(20).also { AppHost.idle() } }
        return image.drawable != null
    }

    private fun View.shown() = visibility == View.VISIBLE

    /**
     * Each Next click is followed by one second, so page changes and started activities are
     * processed.
     */
    private fun ActivityIntroBinding.next(times: Int) = repeat(times) { imgNext.performClick(); AppHost.follow(1) }

    @Test
    fun appStartSetsAlarmsAndConfigAndItsObserverOffersTheOpenAdOnlyAfterTheFirstLaunch() {
        val alarms = shadowOf(AppHost.app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // App start schedules one alarm per entry of Constants.actions.
        assertEquals(Constants.actions.size, alarms.size)
        assertEquals(6L, RemoteConfigUtil.getTimeLoadingAds())
        toLanguage()
        // Open-ad loads are counted by their failure log lines, since no ad can load here.
        fun openAdLoads() = logs("FlashCallApp").count { it.startsWith("open ad load failed") }
        val loads = openAdLoads()
        backToForeground()
        assertTrue(logs("FlashCallApp").contains("Application onStart: "))
        // During the first launch, returning to the foreground loads no open ad.
        assertEquals(loads, openAdLoads())
        SharePrefUtils.setFirstLaunch(false)
        backToForeground()
        // Once the first launch is over, each return to the foreground loads one open ad.
        assertEquals(loads + 1, openAdLoads())
    }

    @Test
    fun aFailedConsentUpdateWithConsentKeptOpensTheLanguageListOnce() {
        val consent = UserMessagingPlatform.getConsentInformation(AppHost.app)
        consent.updateError = FormError(2, "offline")
        // The error is cleared in finally so it cannot leak into later tests.
        try {
            AppHost.launch()
            // All the loading time is idled at once, so every start the app made stays queued for
            // counting below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RemoteConfigUtil.getTimeLoadingAds() + 1))
            val started = generateSequence { shadowOf(AppHost.app).nextStartedActivity }.toList()
            // The language screen must be started exactly once, even though consent failed.
            assertEquals(1, started.count { it.component?.className == SelectLanguageActivity::class.java.name })
        } finally {
            consent.updateError = null
        }
    }

    @Test
    fun splashStoresTheDeviceRingtoneOnceAndOffersTheOpenAdOnlyOnALaterLaunch() {
        fun setDeviceRingtone(uri: String) =
            RingtoneManager.setActualDefaultRingtoneUri(AppHost.app, RingtoneManager.TYPE_RINGTONE, Uri.parse(uri))
        toLanguage()
        // The first run leaves the stored default ringtone empty and shows no open ad.
        assertEquals("", SharePrefUtils.getDefaultRingTone())
        assertFalse(logs("FlashCallApp").contains("onFinish: show Open ads"))
        SharePrefUtils.setFirstLaunch(false)
        setDeviceRingtone("content://media/internal/audio/media/42")
        toLanguage()
        assertTrue(logs("FlashCallApp").contains("onFinish: show Open ads"))
        // A later launch stores the device ringtone and shows the open ad.
        assertEquals("content://media/internal/audio/media/42", SharePrefUtils.getDefaultRingTone())
        setDeviceRingtone("content://media/internal/audio/media/43")
        toLanguage()
        // Once stored, the value is kept, so a changed device ringtone does not replace it.
        assertEquals("content://media/internal/audio/media/42", SharePrefUtils.getDefaultRingTone())
    }

    @Test
    fun tappedLanguageIsSelectedAndAppliedBeforeTheIntro() {
        val language = toLanguage()
        val list = language.binding.rcyLanguage
        // The list has six languages.
        assertEquals(6, list.adapter!!.itemCount)
        assertTrue(AppHost.texts(language).containsAll(listOf("English", "Español")))
        assertTrue(language.binding.nativeAdView.shown())
        fun selected(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView
            .findViewById<View>(R.id.imgSelected).shown()
        assertTrue(selected(0))
        // The click goes to the row's viewAll view, the tappable area of row 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.viewAll).performClick()
        AppHost.follow(1)
        assertTrue(selected(1))
        assertFalse(selected(0))
        language.binding.btnNext.performClick()
        val intro = AppHost.follow(1) as IntroActivity
        // Next applies the chosen language as the application locale.
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // AppHost.start turns that locale into resource qualifiers, so the intro shows Spanish
        // text.
        assertTrue(AppHost.texts(intro).contains("Alerta de flash"))
        assertTrue(language.isFinishing)
    }

    @Test
    fun nextWithNothingTappedAppliesTheFirstLanguage() {
        toIntro()
        // Without a tap, the first row, English, is applied.
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun nativeOffInRemoteConfigHidesTheAdSlots() {
        // The remote-config default turns off native ads on both screens.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("show_native" to false))
        val language = toLanguage()
        assertEquals(View.GONE, language.binding.nativeAdView.visibility)
        language.binding.btnNext.performClick()
        val intro = AppHost.follow(1) as IntroActivity
        assertEquals(View.GONE, intro.binding.layoutNativeAd.root.visibility)
    }

    @Test
    fun introPagesWithIndicatorThenNextShowsThePermissionStep() {
        val intro = toIntro()
        val b = intro.binding
        val indicators = listOf(b.imvIndicator1, b.imvIndicator2, b.imvIndicator3, b.imvIndicator4)
        val titles = listOf(R.string.txt_flash_alert, R.string.txt_flash_light, R.string.flashing_to_music,
            R.string.light_up_in_the_dark).map { intro.getString(it) }
        for (page in 0..3) {
            assertEquals(page, b.vpgTutorial.currentItem)
            assertTrue(AppHost.texts(intro).contains(titles[page]))
            // Pages are looked up by the fragment tag "f" plus their position.
            val shown = intro.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            assertTrue(loaded(shown.findViewById(R.id.imgIntro)))
            // Only the indicator for the current page is selected.
            assertEquals(List(4) { it == page }, indicators.map { it.isSelected })
            b.next(1)
        }
        // After the fourth Next the pages give way to the permission step.
        assertFalse(b.llIntro.shown())
        assertTrue(b.clPermission.shown())
        assertFalse(b.clStartApp.shown())
    }

    @Test
    fun switchOffContinueGoesToTheStartStepAndStartOpensHome() {
        val b = toIntro().binding
        b.next(4)
        // With the switch off, Continue skips the request and goes to the start step.
        b.tvContinue.performClick()
        assertTrue(b.clStartApp.shown())
        assertFalse(b.clPermission.shown())
        b.clStartApp.performClick()
        AppHost.idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
        // Leaving for Home clears the first-launch-intro flag.
        assertFalse(SharePrefUtils.isFirstLaunchIntro())
    }

    @Test
    fun switchOnContinueAsksThroughDexterAndGoesOnDeniedOrGranted() {
        for (grant in listOf(false, true)) {
            // The granted round starts IntroActivity directly instead of going through the splash
            // again.
            val intro = if (grant) AppHost.start(Intent(AppHost.app, IntroActivity::class.java)) as IntroActivity
            else toIntro()
            val b = intro.binding
            b.next(4)
            b.imvSwPermission.performClick()
            b.tvContinue.performClick()
            val dexter = AppHost.follow(1) as DexterActivity
            // While Dexter is asking, the start step stays hidden.
            assertFalse(b.clStartApp.shown())
            val asked = shadowOf(dexter).lastRequestedPermission
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(AppHost.app).nextStartedActivity.action)
            assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
            // Permissions are granted before the result is delivered, so Dexter sees them as
            // granted.
            if (grant) shadowOf(AppHost.app).grantPermissions(*asked.requestedPermissions)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { result })
            AppHost.idle()
            // Whether refused or granted, the flow moves on to the start step.
            assertTrue(b.clStartApp.shown())
            assertFalse(b.clPermission.shown())
        }
    }

    @Test
    fun aPermanentRefusalReachesTheCallerAsPermanent() {
        val intro = AppHost.start(Intent(AppHost.app, IntroActivity::class.java))
        var permanently: Boolean? = null
        PermissionUtils.requestPermissionFull(intro, onGrant = {}, onDeny = { permanently = it })
        val dexter = AppHost.follow(1) as DexterActivity
        val asked = shadowOf(dexter).lastRequestedPermission
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppHost.idle()
        // A full refusal reaches onDeny with true.
        assertEquals(true, permanently)
    }

    @Test
    fun grantedPermissionsSkipThePermissionStep() {
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ANSWER_PHONE_CALLS)
        val b = toIntro().binding
        b.next(4)
        // With all four permissions already granted, the fourth Next lands on the start step.
        assertTrue(b.clStartApp.shown())
        assertFalse(b.clPermission.shown())
    }

    @Test
    fun firstOpenEventsAreTrackedOnce() {
        toIntro()
        AppHost.start(Intent(AppHost.app, SelectLanguageActivity::class.java))
        AppHost.start(Intent(AppHost.app, IntroActivity::class.java))
        // The event name is the first word after "logEvent: " in each FirebaseAnalytics log line.
        val events = logs("FirebaseAnalytics").map { it.substringAfter("logEvent: ").substringBefore(" ") }
        assertEquals(1, events.count { it == "first_open_language" })
        // Opening the language and intro screens again logs no second first-open event.
        assertEquals(1, events.count { it == "first_open_intro" })
    }
}
