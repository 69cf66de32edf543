/*
 * Robolectric tests that drive the flash-alert settings screens through their views, then check
 * both what the screens show and what SharePrefUtils holds afterwards. Each test first seeds
 * preferences, permissions or the secure notification-listener setting. It then opens a screen,
 * either directly with switchScreen or by clicking through from HomeActivity and starting the
 * activity that was requested. It clicks or drags views and reads the preferences back. Screens
 * that re-check access when shown are kept as ActivityControllers, so pause().resume() can replay
 * that check. The private helpers at the end answer time pickers, drag seek bars, install launcher
 * apps and wait for the app list to load.
 */
package com.lorveto.flashlight.flashalert

import android.Manifest.permission.READ_PHONE_STATE
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.flashlight.flashalert.HomeTest.Companion.answer
import com.lorveto.flashlight.flashalert.HomeTest.Companion.layOut
import com.lorveto.flashlight.flashalert.service.NotificationService
import com.lorveto.flashlight.flashalert.ui.advance.AdvanceSettingActivity
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity
import com.lorveto.flashlight.flashalert.ui.selectapp.SelectAppActivity
import com.lorveto.flashlight.flashalert.ui.switch_.SwitchActivity
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each use reads AppHost.app at that moment rather than once when the test
     * instance is built.
     */
    private val app get() = AppHost.app

    @Before
    fun freshPrefs() = AppHost.freshPrefs()

    @Test
    fun advancedSettingsShowAndSaveTheirValues() {
        // These values are stored before any screen opens, so the first assertions show that the
        // advanced screen reads them when it is created.
        SharePrefUtils.setPinBatterySave(30)
        SharePrefUtils.setNoDisturbTimeFrom("22:30")
        SharePrefUtils.setIsRingerVibrateMode(false)
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        SharePrefUtils.setIsEnableFlashMode(true)
        val home = AppHost.start(Intent(app, HomeActivity::class.java)) as HomeActivity
        home.binding.layoutAdvancedSetting.performClick()
        // The click on HomeActivity only records a start request; that intent is taken from the
        // shadow and started as a real AdvanceSettingActivity.
        val b = (AppHost.start(shadowOf(app).nextStartedActivity) as AdvanceSettingActivity).binding
        assertEquals(30, b.sbBatterySave.progress)
        assertEquals("30%", b.txtBatteryOfSave.text.toString())
        assertEquals("22:30", b.txtTimeFrom.text.toString())
        assertFalse(b.swNoDisturb.isChecked)

        // A drag to three quarters of the track is expected to give 75, which holds when the bar's
        // maximum is 100. The value is stored during the drag itself, with no save step.
        b.sbBatterySave.dragTo(0.75f)
        assertEquals(75, SharePrefUtils.getPinBatterySave())
        assertEquals("75%", b.txtBatteryOfSave.text.toString())
        // One click on each of the three switches must leave all three set; the state of
        // swFlashOnOff is read back through isScreenOn.
        b.swNoDisturb.performClick()
        b.swBatterySave.performClick()
        b.swFlashOnOff.performClick()
        assertTrue(SharePrefUtils.isNoDisturb() && SharePrefUtils.isBatterySave() && SharePrefUtils.isScreenOn())

        b.txtTimeFrom.performClick()
        // The picker must open at the stored 22:30. Choosing 7:05 is shown and stored zero-padded
        // as 07:05.
        pickTime(22, 30, 7, 5)
        assertEquals("07:05", b.txtTimeFrom.text.toString())
        assertEquals("07:05", SharePrefUtils.getNoDisturbTimeFrom())
        b.txtTimeTo.performClick()
        // No end time was seeded, so the picker is expected to open at 00:00.
        pickTime(0, 0, 23, 45)
        assertEquals("23:45", SharePrefUtils.getNoDisturbTimeTo())

        // The ringer modes toggle independently rather than as one choice. Normal starts on and is
        // clicked off, vibrate was seeded off and is clicked on, and silent is not touched and
        // stays on. Each icon shows its own on or off drawable.
        b.llModeNormal.performClick()
        b.llModeVibrate.performClick()
        assertFalse(SharePrefUtils.isRingerNormalMode())
        assertTrue(SharePrefUtils.isRingerVibrateMode() && SharePrefUtils.isRingerSilentMode())
        assertEquals(R.drawable.ic_mode_normal_no, shadowOf(b.imgModeNormal.drawable).createdFromResId)
        assertEquals(R.drawable.ic_mode_vibrate_selected, shadowOf(b.imgModeVibrate.drawable).createdFromResId)
        assertEquals(R.drawable.ic_mode_silent_selected, shadowOf(b.imgModeSilent.drawable).createdFromResId)
    }

    @Test
    fun incomingCallSwitchSavesCallModeAndLeavingSaysSaved() {
        // The permission is already granted, so the switch opens checked and toggling it raises no
        // request.
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        val screen = switchScreen(SwitchActivity.MODE_INCOMING_CALL).get()
        val b = screen.binding
        assertEquals(View.VISIBLE, b.clIncomingCall.visibility)
        assertEquals(View.GONE, b.clNotification.visibility)
        assertTrue(b.swInComingCall.isChecked)
        b.swInComingCall.performClick()
        assertFalse(SharePrefUtils.isEnableCallMode())
        b.swInComingCall.performClick()
        assertTrue(SharePrefUtils.isEnableCallMode())
        // Leaving through btnBack shows the saved toast and finishes the screen.
        b.btnBack.performClick()
        assertEquals(app.getString(R.string.txt_all_settings_have_been_saved), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun refusedReadPhoneStateTurnsCallModeBackOffWithTheSnackbar() {
        SharePrefUtils.setIsEnableCallMode(false)
        val screen = switchScreen(SwitchActivity.MODE_INCOMING_CALL).get()
        // The preference turns on as soon as the switch is clicked, before any permission answer.
        // The denial that answer then delivers must undo both the switch and the preference and
        // show the snackbar text.
        screen.binding.swInComingCall.performClick()
        assertTrue(SharePrefUtils.isEnableCallMode())
        answer(screen, READ_PHONE_STATE, grant = false)
        assertFalse(screen.binding.swInComingCall.isChecked || SharePrefUtils.isEnableCallMode())
        assertTrue(app.getString(R.string.txt_please_allow_permission_read_phone_state) in AppHost.texts(screen))
    }

    @Test
    fun notificationSwitchWithoutAccessShowsTheDialogAndSyncsOnReturn() {
        SharePrefUtils.setIsEnableNotificationListener(false)
        val controller = switchScreen(SwitchActivity.MODE_NOTIFICATION)
        val b = controller.get().binding
        // Without listener access, the switch opens off and the app picker is disabled.
        assertFalse(b.swNotification.isChecked || b.layoutSelectApp.isEnabled)
        // The click turns the preference and the picker on at once and opens a dialog; its
        // btnGoSetting leads to the system listener settings.
        b.swNotification.performClick()
        assertTrue(SharePrefUtils.isEnableNotificationListener() && b.layoutSelectApp.isEnabled)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGoSetting).performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Access is still missing on return, so the resume check turns the switch, the preference
        // and the picker back off.
        controller.pause().resume()
        assertFalse(b.swNotification.isChecked || SharePrefUtils.isEnableNotificationListener())
        assertFalse(b.layoutSelectApp.isEnabled)
    }

    @Test
    fun notificationSwitchWithAccessRebindsAndEndsTheServiceAndSyncsOnReturn() {
        setListenerAccess(true)
        val controller = switchScreen(SwitchActivity.MODE_NOTIFICATION)
        val b = controller.get().binding
        assertTrue(b.swNotification.isChecked && b.layoutSelectApp.isEnabled)
        // With access, turning the switch off stops NotificationService and dims the picker to 0.4
        // alpha.
        b.swNotification.performClick()
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertFalse(SharePrefUtils.isEnableNotificationListener() || b.layoutSelectApp.isEnabled)
        assertEquals(0.4f, b.layoutSelectApp.alpha)
        val rebinds = ShadowNotificationListenerService.getRebindRequestCount()
        // Turning it back on asks the system for exactly one listener rebind instead of starting
        // the service.
        b.swNotification.performClick()
        assertEquals(rebinds + 1, ShadowNotificationListenerService.getRebindRequestCount())
        assertNull(shadowOf(app).nextStartedService)

        // Access is revoked while the screen is away, so the resume check turns everything off
        // even though the switch was on.
        setListenerAccess(false)
        controller.pause().resume()
        assertFalse(b.swNotification.isChecked || SharePrefUtils.isEnableNotificationListener())
    }

    @Test
    fun appListPutsEnabledAppsFirstThenByNameAndKeepsASwitchedFlag() {
        // The bold span checks that a styled label still appears in the list as the plain text
        // Charlie.
        installLauncherApp("com.example.charlie", SpannableString("Charlie").apply { setSpan(StyleSpan(Typeface.BOLD), 0, 7, 0) })
        // Alpha has two launcher activities but must appear only once.
        installLauncherApp("com.example.alpha", "Alpha", "Main", "Widgets")
        installLauncherApp("com.example.bravo", "Bravo")
        installLauncherApp("com.example.delta", "Delta")
        SharePrefUtils.setAppEnableFlashMode("com.example.delta", true)
        setListenerAccess(true)
        val switch = switchScreen(SwitchActivity.MODE_NOTIFICATION).get()
        switch.binding.layoutSelectApp.performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The app under test also has a launcher entry, so its own label is part of the expected
        // list.
        val own = app.applicationInfo.loadLabel(app.packageManager).toString()
        var list = appList(intent)
        // Enabled apps come first and the rest follow in string order: Delta, then Alpha, Bravo,
        // Charlie and the app's own label, each sorted into place.
        assertEquals(listOf("Delta") + listOf("Alpha", "Bravo", "Charlie", own).sorted(), names(list))
        assertEquals(listOf(true, false), (0..1).map { row(list, it).isChecked })

        val bravo = names(list).indexOf("Bravo")
        // Clicking Bravo's switch enables it. The list is reopened to check the new order: both
        // enabled apps, Bravo then Delta, come first in name order.
        row(list, bravo).performClick()
        assertTrue(SharePrefUtils.isAppEnableFlashMode("com.example.bravo"))
        list = appList(intent)
        assertEquals(listOf("Bravo", "Delta"), names(list).take(2))
        assertTrue(row(list, 0).isChecked)
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The controller is
     * returned so that tests can pause and resume the same activity.
     */
    private fun switchScreen(mode: String): ActivityController<SwitchActivity> =
        Robolectric.buildActivity(SwitchActivity::class.java, SwitchActivity.newIntent(app, mode)).setup()

    /**
     * On writes this app's NotificationService as the only enabled listener component; off names
     * no component.
     */
    private fun setListenerAccess(on: Boolean) = Settings.Secure.putString(
        app.contentResolver, "enabled_notification_listeners",
        if (on) ComponentName(app, NotificationService::class.java).flattenToString() else ""
    )

    /**
     * Fails if the latest dialog is not a TimePickerDialog or does not open at the expected hour
     * and minute. Otherwise it sets the new time and confirms it with the positive button.
     */
    private fun pickTime(shownHour: Int, shownMinute: Int, hour: Int, minute: Int) {
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(shownHour to shownMinute, shadowOf(picker).hourOfDay to shadowOf(picker).minute)
        picker.updateTime(hour, minute)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * The bar has no size until it is measured and laid out, so it gets 1000 by 100 pixels. x is
     * the chosen fraction of the track between the paddings: with no padding, 0.75 gives 750. The
     * press lands at the left edge, and the move and release land on x, halfway down the bar.
     */
    private fun SeekBar.dragTo(fraction: Float) {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 100)
        val x = paddingLeft + fraction * (width - paddingLeft - paddingRight)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, it, if (it == MotionEvent.ACTION_DOWN) 0f else x, 50f, 0))
        }
    }

    /**
     * Installs a package whose label is nonLocalizedLabel and gives each named activity a
     * MAIN/LAUNCHER filter. Launcher queries then return one entry per activity for that package.
     */
    private fun installLauncherApp(pkg: String, label: CharSequence, vararg activities: String = arrayOf("Main")) {
        val pm = shadowOf(app.packageManager)
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        for (activity in activities) {
            val main = ComponentName(pkg, "$pkg.$activity")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /** Opens the app list and waits for its background load to fill it. */
    private fun appList(intent: Intent): RecyclerView {
        val list = (AppHost.start(intent) as SelectAppActivity).binding.rcyApp
        // Up to 300 rounds of idling and 10 ms sleeps, about three seconds of sleep in all, before
        // the test fails.
        repeat(300) {
            AppHost.idle()
            // Returns at the first non-empty count and lays the list out, so its rows get view
            // holders.
            if (list.adapter!!.itemCount > 0) return list.also { layOut(it) }
            Thread.sleep(10)
        }
        throw AssertionError("the app list never loaded")
    }

    /**
     * Every position needs a bound view holder. findViewHolderForAdapterPosition gives null for a
     * row that is not laid out, and the !! then fails the test.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtTitle).text.toString()
    }

    /**
     * The row's MaterialSwitch, which is both clicked and read for its checked state.
     */
    private fun row(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<MaterialSwitch>(R.id.swEnable)
}
