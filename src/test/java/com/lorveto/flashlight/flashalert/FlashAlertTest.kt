/*
 * Robolectric tests that drive the flash alerts end to end through the running
 * IncomingCallService. Each test feeds phone-state broadcasts, ringer modes, battery levels,
 * posted notifications or alarms, and reads the torch through AppHost. setUp has a fixed order:
 * preferences, a torch camera, READ_PHONE_STATE and flash mode must all be in place before
 * HomeActivity starts, because the service under test is the one that start launches. Blink timing
 * is checked on the main looper's virtual clock, not real time. Tests that move the default time
 * zone rely on tearDown to put it back.
 */
package com.lorveto.flashlight.flashalert

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import com.lorveto.flashlight.flashalert.notification.AlarmUtil
import com.lorveto.flashlight.flashalert.receiver.PhoneCallReceiver
import com.lorveto.flashlight.flashalert.service.IncomingCallService
import com.lorveto.flashlight.flashalert.service.NotificationService
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity
import com.lorveto.flashlight.flashalert.ui.splash.SplashActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class FlashAlertTest {
    private val app get() = AppHost.app
    /**
     * Captured when the test instance is built, before any test calls atLocalHour, so tearDown can
     * restore it; without this, later tests would run in a shifted zone.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var service: ServiceController<IncomingCallService>

    @Before
    fun setUp() {
        AppHost.freshPrefs()
        AppHost.addTorchCamera()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        SharePrefUtils.setIsEnableFlashMode(true)
        // The service as HomeActivity starts it.
        AppHost.start(Intent(app, HomeActivity::class.java))
        // nextStartedService pops one intent per call and the sequence ends on null, so this skips
        // any other started services; first throws if HomeActivity never started
        // IncomingCallService.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == IncomingCallService::class.java.name }
        // The captured intent is replayed into a controller so the test holds the live instance
        // and can destroy it or send it further commands.
        service = Robolectric.buildService(IncomingCallService::class.java, started).create().startCommand(0, 1)
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun torch() = AppHost.torch()

    /**
     * idleFor moves the looper clock forward and runs every task due in that span, so all blink
     * delays below are in virtual milliseconds.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun phone(state: Int, extra: String) {
        // The manager's call state and the broadcast extra are set together so that code querying
        // either one sees the same state.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state)
        app.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, extra)
        )
        AppHost.idle()
    }

    /** A call rings and ends; true when the torch came on meanwhile. */
    private fun ringFlashes(): Boolean {
        phone(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING)
        // lit is taken before hanging up; the following assertion makes every caller also prove
        // the torch goes off on idle, whether or not it ever lit.
        val lit = AppHost.waitFor { torch() }
        phone(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE)
        assertTrue(AppHost.waitFor { !torch() })
        return lit
    }

    private fun atLocalHour(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Hours to add to UTC so the local hour equals hour, for example hour 12 at UTC 15 gives
        // (-3 % 24 + 24) % 24 = 21.
        val offset = ((hour - utc) % 24 + 24) % 24
        // An offset above 12 is taken as negative, so 21 becomes -3 hours and the zone stays
        // within -11..+12.
        TimeZone.setDefault(SimpleTimeZone((if (offset > 12) offset - 24 else offset) * 3600_000, "test"))
    }

    @Test
    fun ringingCallBlinksAtTheSavedSpeedUntilAnsweredOrEnded() {
        SharePrefUtils.setSpeedFlash(R.drawable.ic_speed_flash_08) // 400 ms
        SharePrefUtils.setTypeFlash(1)
        phone(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(AppHost.waitFor { torch() })
        // Offsets add up from the moment the torch first lit: off at 60 ms, on at 410 ms, still on
        // at 810 ms.
        advance(60)
        assertFalse(torch())
        advance(350)
        assertTrue(torch())
        advance(400)
        assertTrue(torch())
        // Answering the call must stop the blinking; the 2000 ms advance shows that no pending
        // blink task turns it back on.
        phone(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK)
        assertTrue(AppHost.waitFor { !torch() })
        advance(2000)
        assertFalse(torch())

        // A second full ring shows the service still flashes after an answered call.
        assertTrue(ringFlashes())
        advance(2000)
        assertFalse(torch())
    }

    @Test
    fun callModeOffOrServiceDestroyedKeepsTheTorchOff() {
        SharePrefUtils.setIsEnableCallMode(false)
        assertFalse(ringFlashes())
        SharePrefUtils.setIsEnableCallMode(true)
        phone(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(AppHost.waitFor { torch() })
        // Destroying the service mid-ring must cancel its queued blink work, or the advance below
        // would relight the torch.
        service.destroy()
        advance(2000)
        assertFalse(torch())
    }

    @Test
    fun theReceiverTellsARingAsTrueAndTheIdleAfterItAsFalseAlone() {
        // The receiver is called directly rather than through a broadcast, so only its own
        // subscriber sees the events.
        val receiver = PhoneCallReceiver()
        val events = mutableListOf<Boolean>()
        receiver.subscribeOnline { events += it }
        for (state in listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE)) {
            receiver.onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        }
        // Events may arrive later than onReceive returns, so they are polled for until the idle
        // event appears.
        assertTrue(AppHost.waitFor { false in events })
        // The short sleep and idle give any late extra event time to land, so the exact list check
        // also catches duplicates.
        Thread.sleep(50)
        AppHost.idle()
        assertEquals(listOf(true, false), events)
    }

    @Test
    fun doNotDisturbWindowWithinADayAndAcrossMidnight() {
        SharePrefUtils.setNoDisturb(true)
        // At local noon, 10:30–14:00 contains the hour and blocks the flash, while 14:00–16:00
        // does not.
        atLocalHour(12)
        SharePrefUtils.setNoDisturbTimeFrom("10:30")
        SharePrefUtils.setNoDisturbTimeTo("14:00")
        assertFalse(ringFlashes())
        SharePrefUtils.setNoDisturbTimeFrom("14:00")
        SharePrefUtils.setNoDisturbTimeTo("16:00")
        assertTrue(ringFlashes())
        // 22:30–06:00 crosses midnight: noon and 8 fall outside it and flash; 23 and 3 fall inside
        // it and stay dark.
        SharePrefUtils.setNoDisturbTimeFrom("22:30")
        SharePrefUtils.setNoDisturbTimeTo("06:00")
        assertTrue(ringFlashes())
        atLocalHour(23)
        assertFalse(ringFlashes())
        atLocalHour(3)
        assertFalse(ringFlashes())
        atLocalHour(8)
        assertTrue(ringFlashes())
        // A window inside one clock hour
        SharePrefUtils.setNoDisturbTimeFrom("00:00")
        SharePrefUtils.setNoDisturbTimeTo("00:30")
        assertTrue(ringFlashes())
        SharePrefUtils.setNoDisturbTimeFrom("08:00")
        SharePrefUtils.setNoDisturbTimeTo("08:59")
        assertFalse(ringFlashes())
    }

    @Test
    fun batteryAtTheThresholdKeepsTheTorchOff() {
        SharePrefUtils.setBatterySave(true)
        // The limit is inclusive: a capacity equal to the saved 30 keeps the torch off, and 31
        // lets it flash.
        SharePrefUtils.setPinBatterySave(30)
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 30)
        assertFalse(ringFlashes())
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 31)
        assertTrue(ringFlashes())
    }

    @Test
    fun eachRingerModeFlashesOnlyWhenSwitchedOn() {
        val audio = app.getSystemService(AudioManager::class.java)
        val modes = listOf(
            AudioManager.RINGER_MODE_NORMAL to SharePrefUtils::setIsRingerNormalMode,
            AudioManager.RINGER_MODE_VIBRATE to SharePrefUtils::setIsRingerVibrateMode,
            AudioManager.RINGER_MODE_SILENT to SharePrefUtils::setIsRingerSilentMode
        )
        // Each ringer mode is checked against its own switch: off gives no flash, on gives a
        // flash.
        for ((mode, setEnabled) in modes) {
            audio.ringerMode = mode
            setEnabled(false)
            assertFalse(ringFlashes())
            setEnabled(true)
            assertTrue(ringFlashes())
        }
    }

    @Test
    fun notificationFromAnEnabledAppGivesAShortFlash() {
        // The listener is built directly and fed by hand, so each post goes only through its
        // onNotificationPosted.
        val listener = Robolectric.buildService(NotificationService::class.java).create().get()
        fun post(pkg: String): Boolean {
            listener.onNotificationPosted(
                StatusBarNotification(pkg, pkg, 1, null, 1, 0, Notification(), Process.myUserHandle(), null, 0)
            )
            // The listener hands off by starting the service with ACTION_DETECT_NOTIFICATION; the
            // last such intent is replayed into the held controller, and if there is none the
            // torch stays dark.
            generateSequence { shadowOf(app).nextStartedService }
                .lastOrNull { it.action == IncomingCallService.ACTION_DETECT_NOTIFICATION }
                ?.let { service.withIntent(it).startCommand(0, 2) }
            var lit = false
            // Samples the torch every 50 ms for 1.5 s; the flash must also be short enough to be
            // over by the end.
            repeat(30) { lit = lit || torch(); advance(50) }
            assertFalse(torch())
            return lit
        }
        SharePrefUtils.setAppEnableFlashMode("com.example.chat", true)
        assertTrue(post("com.example.chat"))
        assertFalse(post("com.example.game"))
        SharePrefUtils.setIsEnableNotificationListener(false)
        assertFalse(post("com.example.chat"))
    }

    @Test
    fun dailyRemindersAndTheOneMinuteReminderAfterHomeCloses() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // HomeActivity's start in setUp has already scheduled four alarms; calling
        // setIntervalAlarm again still leaves four, so scheduling replaces rather than adds.
        assertEquals(4, alarms.scheduledAlarms.size)
        AlarmUtil.setIntervalAlarm(app)
        assertEquals(4, alarms.scheduledAlarms.size)
        val hours = alarms.scheduledAlarms.map {
            assertEquals(Constants.MILLISECOND_ONE_DAY.toLong(), it.interval)
            // Hours are read in the default zone, which tearDown keeps unchanged across tests.
            Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.get(Calendar.HOUR_OF_DAY)
        }
        assertEquals(listOf(7, 10, 15, 19), hours.sorted())

        // Firing one daily alarm posts a single notification whose tap opens SplashActivity.
        alarms.fireAlarm(alarms.scheduledAlarms.first())
        AppHost.idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single {
            shadowOf(it.contentIntent).savedIntent.component?.className == SplashActivity::class.java.name
        }
        assertEquals(Constants.NOTIFICATION_CHANNEL_ID, posted.channelId)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        SharePrefUtils.setIsEnableCallMode(false)
        // With call mode off, the full create-to-destroy run of HomeActivity leaves a one-shot
        // alarm (interval 0) about a minute ahead; the window allows for time spent in the test.
        Robolectric.buildActivity(HomeActivity::class.java).setup().pause().stop().destroy()
        val reminder = alarms.scheduledAlarms.single { it.interval == 0L }
        assertTrue(reminder.triggerAtTime - System.currentTimeMillis() in 50_000..61_000)
        // With call mode back on, a fresh HomeActivity leaves four alarms in all, so the one-shot
        // reminder is gone again.
        SharePrefUtils.setIsEnableCallMode(true)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(4, alarms.scheduledAlarms.size)
    }
}
