/*
 * Robolectric tests of HomeActivity's controls: the power switches, the tabs, the flash type and
 * speed grids, the theme call and ringtone switches with their permission dialogs, and the rows
 * that open other screens. Preferences are reset before each test. home() then sets power and
 * READ_PHONE_STATE before starting the activity, so both are in place from its first frame.
 * Permission requests are answered through answer, which plays the system's callback, and list
 * rows are tapped only after a forced layout gives them views. Service and activity starts are
 * read from Robolectric queues that each read empties, so older entries are drained before the
 * step being checked.
 */
package com.lorveto.flashlight.flashalert

import android.Manifest.permission.ANSWER_PHONE_CALLS
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.flashlight.flashalert.data.FlashTypeEntity
import com.lorveto.flashlight.flashalert.model.ThemeCallModel
import com.lorveto.flashlight.flashalert.service.IncomingCallService
import com.lorveto.flashlight.flashalert.ui.adapter.FlashSpeedAdapter
import com.lorveto.flashlight.flashalert.ui.adapter.FlashTypeAdapter
import com.lorveto.flashlight.flashalert.ui.adapter.RingToneAdapter
import com.lorveto.flashlight.flashalert.ui.adapter.ThemeCallHomeAdapter
import com.lorveto.flashlight.flashalert.ui.advance.AdvanceSettingActivity
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = AppHost.app

    @Before
    fun freshPrefs() = AppHost.freshPrefs()

    @Test
    fun powerSwitchAsksReadPhoneStateThenTurnsFlashOnAndOff() {
        val home = home(powerOn = false)
        val b = home.binding
        // With power off the grids start disabled; the power tap must first ask for
        // READ_PHONE_STATE before anything switches on.
        assertFalse(b.rcvFlashType.isEnabled)
        b.swPowerAlert.performClick()
        answer(home, READ_PHONE_STATE, grant = true)
        assertTrue(SharePrefUtils.isEnableFlashMode())
        assertTrue(b.rcvFlashType.isEnabled && b.rcvSpeedFlash.isEnabled && b.swThemeCall.isEnabled)
        assertEquals(1f, b.bgIncoming.alpha)
        assertEquals(app.getString(R.string.txt_power_on), b.tvTitlePower.text)
        assertEquals(R.drawable.ic_on_alert_blue, resId(b.swPowerAlert))
        // After the grant the activity goes on to ask for notifications, so the last request is
        // POST_NOTIFICATIONS, not the one just answered.
        assertEquals(POST_NOTIFICATIONS, shadowOf(home).lastRequestedPermission.requestedPermissions[0])
        assertEquals(IncomingCallService::class.java.name, lastService()?.component?.className)

        // Turning power off disables the grids and advanced settings and dims them to 0.3 alpha.
        b.swPowerLight.performClick()
        assertFalse(SharePrefUtils.isEnableFlashMode())
        assertFalse(b.rcvSpeedFlash.isEnabled || b.layoutAdvancedSetting.isEnabled)
        assertEquals(0.3f, b.rcvFlashType.alpha)
        assertEquals(R.drawable.ic_sw_light_gray, resId(b.swPowerLight))
    }

    @Test
    fun refusedReadPhoneStateShowsTheSettingsDialogAndKeepsPowerOff() {
        val home = home(powerOn = false)
        home.binding.swPowerAlert.performClick()
        answer(home, READ_PHONE_STATE, grant = false)
        assertFalse(SharePrefUtils.isEnableFlashMode())
        assertFalse(home.binding.rcvFlashType.isEnabled)
        // A refusal leaves power off and shows an AlertDialog; its btnGoSetting opens the app's
        // details page in system settings.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnGoSetting)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun backOnceShowsTheToastAndTwiceWithinASecondLeaves() {
        val home = home(powerOn = true)
        // A first press only shows the toast; after 1100 ms, past the one-second window, the next
        // press counts as a new first press; a third press 500 ms later falls inside the window
        // and finishes.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(app.getString(R.string.click_back), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        idleFor(1100)
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse(home.isFinishing)
        idleFor(500)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun eachTabShowsItsPanelAndMarksItsIcon() {
        val b = home(powerOn = true).binding
        val tabs = listOf(b.llLight, b.llTheme, b.llRingtone, b.llAlert)
        val panels = listOf(b.clFlashLightScrollView, b.clThemeCallScrollView, b.clRingtoneScrollView, b.clAlertScrollView)
        val icons = listOf(b.imvFlashLight, b.imvTheme, b.imvRingtone, b.imvFlashAlert)
        val green = listOf(R.drawable.ic_flash_light_green, R.drawable.ic_theme_call_green, R.drawable.ic_ringtone_green, R.drawable.ic_flash_alert_green)
        // For tab i only panel i is visible, only icon i shows its green drawable, and no other
        // icon shows any green one.
        tabs.forEachIndexed { i, tab ->
            tab.performClick()
            assertEquals(panels.map { it == panels[i] }, panels.map { it.visibility == View.VISIBLE })
            assertEquals(green[i], resId(icons[i]))
            assertTrue(icons.filter { it != icons[i] }.none { resId(it) in green })
        }
    }

    @Test
    fun tappingAFlashTypeSelectsItAloneAndSavesIt() {
        val rcv = home(powerOn = true).binding.rcvFlashType
        // The list is read once, so the checks below rely on the adapter updating these same
        // entries in place.
        val types = (rcv.adapter as FlashTypeAdapter).dataList
        rcv.tapItem(1)
        assertEquals(1, SharePrefUtils.getTypeFlash())
        // Exactly one row stays selected: tapping row 1 clears row 0, and tapping row 0 clears row
        // 1.
        assertEquals(listOf(false, true), types.map(FlashTypeEntity::isSelected))
        rcv.tapItem(0)
        assertEquals(0, SharePrefUtils.getTypeFlash())
        assertEquals(listOf(true, false), types.map(FlashTypeEntity::isSelected))
    }

    @Test
    fun powerOffBlocksTheGrids() {
        val b = home(powerOn = false).binding
        // Drains the starts left by the activity's launch, so the later check sees only starts
        // caused by the taps.
        lastService()
        b.rcvFlashType.tapItem(1)
        b.rcvSpeedFlash.tapItem(6)
        b.llTheme.performClick()
        b.rcvThemeCall.tapItem(2)
        // Values as freshly reset, showing none of the taps while power was off saved anything.
        assertEquals(0, SharePrefUtils.getTypeFlash())
        assertEquals(-1, SharePrefUtils.getSpeedFlash())
        assertNull(lastService())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun tappingASpeedReloadsTheFlashServiceWithIt() {
        val home = home(powerOn = true)
        // Drains the launch-time starts so the final check sees only the restart caused by the
        // tap.
        lastService()
        home.binding.rcvSpeedFlash.tapItem(6)
        // Positions count from 0, so row 6 stores ic_speed_flash_07.
        assertEquals(R.drawable.ic_speed_flash_07, SharePrefUtils.getSpeedFlash())
        val speeds = (home.binding.rcvSpeedFlash.adapter as FlashSpeedAdapter).dataList
        assertEquals(listOf(6), speeds.indices.filter { speeds[it].isSelected })
        // Tapping the selected row again leaves exactly that one row selected.
        home.binding.rcvSpeedFlash.tapItem(6)
        assertEquals(listOf(6), speeds.indices.filter { speeds[it].isSelected })
        assertEquals(IncomingCallService::class.java.name, lastService()?.component?.className)
    }

    @Test
    fun themeCallSwitchWithPermissionsShowsTheSavedThemeAndATapOpensConfig() {
        // Holding the dialer role plus contacts, answer-calls and overlay rights lets the switch
        // turn on without the permission dialog.
        allowThemeCall()
        SharePrefUtils.setThemeCall("moto2.jpg")
        val b = home(powerOn = true).binding
        b.llTheme.performClick()
        b.swThemeCall.performClick()
        assertTrue(SharePrefUtils.isEnableThemeCall())
        val themes = (b.rcvThemeCall.adapter as ThemeCallHomeAdapter).dataList
        // Turning on marks the saved theme selected; turning off clears every selection.
        assertEquals(listOf("moto2.jpg"), themes.filter { it.isSelected }.map(ThemeCallModel::name))
        b.swThemeCall.performClick()
        assertFalse(SharePrefUtils.isEnableThemeCall())
        assertTrue(themes.none { it.isSelected })

        // Row 2 saves background3.jpg and opens ConfigActivity flagged with IS_THEME_CALL.
        b.rcvThemeCall.tapItem(2)
        val config = shadowOf(app).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, config.component?.className)
        assertTrue(config.getBooleanExtra(ConfigActivity.IS_THEME_CALL, false))
        assertEquals("background3.jpg", SharePrefUtils.getThemeCall())
    }

    @Test
    fun themeCallSwitchWithoutPermissionsAsksThroughTheDialog() {
        allowThemeCall()
        // Denying contacts after allowThemeCall leaves just that right missing, so the switch
        // shows the permission dialog.
        shadowOf(app).denyPermissions(READ_CONTACTS)
        val home = home(powerOn = true)
        home.binding.llTheme.performClick()
        home.binding.swThemeCall.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // btnClose leaves the switch and the saved setting off.
        dialog.findViewById<View>(R.id.btnClose).performClick()
        assertFalse(home.binding.swThemeCall.isChecked)
        assertFalse(SharePrefUtils.isEnableThemeCall())

        home.binding.swThemeCall.performClick()
        // The dialog object from the first tap is reused here, so the test expects the same dialog
        // shown again; granting contacts from its switch closes it and turns theme call on.
        dialog.findViewById<MaterialSwitch>(R.id.swReadContact).performClick()
        answer(home, READ_CONTACTS, grant = true)
        assertFalse(dialog.isShowing)
        assertTrue(SharePrefUtils.isEnableThemeCall())
    }

    @Test
    fun ringtoneSwitchSetsTheSavedRingtoneAndOffPutsBackTheDefault() {
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs()
        // A known system ringtone is stored first, so switching off must restore exactly this
        // value.
        Settings.System.putString(app.contentResolver, Settings.System.RINGTONE, "content://media/internal/audio/media/7")
        AppHost.launch()
        SharePrefUtils.setRingtone("sound_bell.mp3")
        val b = home(powerOn = true).binding
        b.llRingtone.performClick()
        b.swRingTone.performClick()
        // Polled, because the ringtone is not yet in place when the click returns; the path ends
        // in the FlashCall folder with the saved file name.
        waitFor { ringtone()?.endsWith("/FlashCall/sound_bell.mp3") == true }
        assertTrue(SharePrefUtils.isEnableRingTone())
        b.swRingTone.performClick()
        // Switching off restores the earlier system ringtone and shows the reset toast.
        assertEquals("content://media/internal/audio/media/7", ringtone())
        assertEquals(app.getString(R.string.txt_ring_tone_reset), ShadowToast.getTextOfLatestToast())

        // Row 3 saves sound_chime.mp3 and opens ConfigActivity flagged with IS_RING_TONE.
        b.rcvRingTone.tapItem(3)
        val config = shadowOf(app).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, config.component?.className)
        assertTrue(config.getBooleanExtra(ConfigActivity.IS_RING_TONE, false))
        assertEquals("sound_chime.mp3", SharePrefUtils.getRingtone())
    }

    @Test
    fun ringtoneSwitchWithoutWriteSettingsAsksForItAndCancelTurnsItOff() {
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs()
        // With the write-settings op errored, the switch shows the permission dialog instead of
        // setting a ringtone.
        setWriteSettings(AppOpsManager.MODE_ERRORED)
        val home = home(powerOn = true)
        home.binding.llRingtone.performClick()
        val sw = home.binding.swRingTone
        sw.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnClose).performClick()
        assertFalse(sw.isChecked || SharePrefUtils.isEnableRingTone())

        sw.performClick()
        // swWriteSetting opens the system write-settings page for a result; the op is set to
        // allowed before the result comes back, as the user would have done on that page.
        dialog.findViewById<MaterialSwitch>(R.id.swWriteSetting).performClick()
        val page = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.intent.action)
        setWriteSettings(AppOpsManager.MODE_ALLOWED)
        shadowOf(home).receiveResult(page.intent, Activity.RESULT_OK, null)
        assertFalse(dialog.isShowing)
        // On return the dialog closes, the switch is on, and the saved ringtone becomes the only
        // selected row.
        assertTrue(sw.isChecked && SharePrefUtils.isEnableRingTone())
        waitFor { ringtone()?.endsWith("/FlashCall/" + SharePrefUtils.getRingtone()) == true }
        val rows = (home.binding.rcvRingTone.adapter as RingToneAdapter).dataList
        assertEquals(listOf(SharePrefUtils.getRingtone()), rows.filter { it.isSelected }.map { it.name })
    }

    @Test
    fun rowsOpenSwitchInTheirModeAndTheAdvancedSettings() {
        val b = home(powerOn = true).binding
        // bgIncoming and bgNotify open SwitchActivity with their mode under "KEY_EXTRA_DATA"; the
        // advanced row opens AdvanceSettingActivity.
        b.bgIncoming.performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(SwitchActivity::class.java.name, call.component?.className)
        assertEquals(SwitchActivity.MODE_INCOMING_CALL, call.getStringExtra("KEY_EXTRA_DATA"))
        b.bgNotify.performClick()
        assertEquals(SwitchActivity.MODE_NOTIFICATION, shadowOf(app).nextStartedActivity.getStringExtra("KEY_EXTRA_DATA"))
        b.layoutAdvancedSetting.performClick()
        assertEquals(AdvanceSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun home(powerOn: Boolean): HomeActivity {
        // Granted only when power is on; with power off it stays ungranted, so a power tap has to
        // ask for it.
        if (powerOn) shadowOf(app).grantPermissions(READ_PHONE_STATE)
        SharePrefUtils.setIsEnableFlashMode(powerOn)
        return AppHost.start(Intent(app, HomeActivity::class.java)) as HomeActivity
    }

    private fun allowThemeCall() {
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(app).grantPermissions(READ_CONTACTS, ANSWER_PHONE_CALLS)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Sets the write-settings app op for this app's own uid and package.
     */
    private fun setWriteSettings(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

    private fun ringtone() = Settings.System.getString(app.contentResolver, Settings.System.RINGTONE)

    /** The last service started since the previous call, or null. */
    private fun lastService(): Intent? {
        var last: Intent? = null
        // Each pass takes the next queued start; the first null returns the one before it, so a
        // queue of A then B yields B, and an empty queue yields null.
        while (true) last = shadowOf(app).nextStartedService ?: return last
    }

    /**
     * createdFromResId tells which drawable resource the view shows, so the tests can compare it
     * with R.drawable ids.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun idleFor(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Tries up to 200 times, idling the app between 10 ms sleeps (about two seconds), then
     * asserts, so a timeout fails as an assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            AppHost.idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    companion object {
        /** Answers the activity's last permission request as the system would. */
        fun answer(activity: Activity, permission: String, grant: Boolean) {
            val request = shadowOf(activity).lastRequestedPermission
            // single() also asserts that the request asked for exactly one permission.
            assertEquals(permission, request.requestedPermissions.single())
            // The shadow grants before the callback runs, so any permission check the activity
            // makes inside the callback agrees with the result.
            if (grant) shadowOf(AppHost.app).grantPermissions(permission)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            AppHost.idle()
        }

        /** Lays a list out on a tall screen, so that each of its rows has a view. */
        fun layOut(list: RecyclerView) {
            // A 1080 by 4000 exact size is tall enough here for every row to be bound; without it,
            // findViewHolderForAdapterPosition returns null for unbound rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }

        /** Taps the row at [position], as a finger would. */
        fun RecyclerView.tapItem(position: Int) {
            layOut(this)
            // Throws if the row has no view holder even after layout, rather than skipping the
            // tap.
            findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
    }
}
