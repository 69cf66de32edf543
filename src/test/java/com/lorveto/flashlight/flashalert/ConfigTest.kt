/*
 * Exercises the configuration screen in each of its modes (speed, theme call, ringtone, vibrate)
 * and the pickers it opens, against a faked torch, media player and vibrator. Each test builds
 * activities through controllers, taps rows and buttons, and advances the main looper in virtual
 * milliseconds to follow flash timing. It then checks SharePrefUtils, the Constants change flags,
 * the torch, the player and the device ringtone. The helpers next and back follow Android's
 * navigation to and from a picker, so the config screen pauses, stops, restarts and resumes in
 * platform order.
 */
package com.lorveto.flashlight.flashalert

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.data.PatternEntity
import com.lorveto.flashlight.flashalert.data.RingToneEntity
import com.lorveto.flashlight.flashalert.model.SpeedFlashModel
import com.lorveto.flashlight.flashalert.model.ThemeCallModel
import com.lorveto.flashlight.flashalert.model.VibrateRingtoneModel
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.ui.home.HomeActivity
import com.lorveto.flashlight.flashalert.ui.ringtone.RingtoneActivity
import com.lorveto.flashlight.flashalert.ui.speedflash.SpeedFlashActivity
import com.lorveto.flashlight.flashalert.ui.themecall.ThemeCallActivity
import com.lorveto.flashlight.flashalert.ui.vibrate.VibrateRingtoneActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    private val app get() = AppHost.app
    /**
     * Set by the create listener, so it always points to the most recently created MediaPlayer.
     */
    private var player: MediaPlayer? = null

    @Before
    fun setUp() {
        AppHost.freshPrefs()
        AppHost.addTorchCamera()
        // Every media source reports a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
        advance(1000) // past the buttons' 500 ms debounce
    }

    private fun torch() = AppHost.torch()

    /**
     * Only virtual time moves, so flash timing can be checked to the millisecond.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each pair becomes an intent extra; setup brings the screen up to resumed.
     */
    private fun config(vararg extras: Pair<String, Any?>) = Robolectric.buildActivity(
        ConfigActivity::class.java, Intent(app, ConfigActivity::class.java).putExtras(bundleOf(*extras))
    ).setup()

    /** The activity the app just started, brought up as Android would. */
    private fun <T : Activity> next(cls: Class<T>): ActivityController<T> {
        // Started intents are drained until one names cls, and earlier ones are discarded; if none
        // matches, first throws.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Back from a picker to the paused ConfigActivity. */
    private fun back(picker: ActivityController<out ComponentActivity>, to: ActivityController<ConfigActivity>) {
        // The picker finishes through the back dispatcher, and the config screen then goes through
        // restart and resume, so it must reload the choice made in the picker.
        picker.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(picker.get().isFinishing)
        picker.pause().stop().destroy()
        to.restart().resume()
        AppHost.idle()
    }

    private fun RecyclerView.tap(i: Int) {
        // Scrolling first and letting 50 ms pass lays out the row, so its view holder exists to be
        // clicked.
        scrollToPosition(i)
        advance(50)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        AppHost.idle()
    }

    private fun RecyclerView.selected(): List<Int> {
        // The selected positions come from each model's isSelected flag; items of any other type
        // never count.
        val items = (adapter as BaseAdapterRecyclerView<*, *>).dataList
        return items.indices.filter {
            when (val item = items[it]) {
                is PatternEntity -> item.isSelected
                is SpeedFlashModel -> item.isSelected
                is ThemeCallModel -> item.isSelected
                is RingToneEntity -> item.isSelected
                is VibrateRingtoneModel -> item.isSelected
                else -> false
            }
        }
    }

    private fun View.click() {
        performClick()
        AppHost.idle()
    }

    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    @Test
    fun speedModeTapSavesAndTurnOnBlinksAtTheSavedSpeedUntilTurnedOffOrDone() {
        // Speed icon 06 with type 1, the blinking type, sits at list position 5.
        SharePrefUtils.setSpeedFlash(R.drawable.ic_speed_flash_06)
        SharePrefUtils.setTypeFlash(1)
        val b = config(ConfigActivity.IS_SPEED to true, ConfigActivity.SOURCE_SELECTED to R.drawable.ic_speed_flash_06)
            .get().binding
        assertEquals(listOf(5), b.rcvListPattern.selected())
        b.rcvListPattern.tap(7) // 400 ms
        assertEquals(R.drawable.ic_speed_flash_08, SharePrefUtils.getSpeedFlash())
        assertEquals(listOf(7), b.rcvListPattern.selected())

        // Turning on lights the torch at once, shows the lock and hides the list.
        b.btnTurnOnOff.click()
        assertTrue(torch())
        assertEquals(View.VISIBLE, b.imvLocked.visibility)
        assertFalse(b.rcvListPattern.isShown)
        // With the 400 ms period, the torch is off at 60 ms and on again at 410 ms.
        advance(60)
        assertFalse(torch())
        advance(350)
        assertTrue(torch())
        // 60 + 350 + 1800 = 2210 ms, just past 5.5 × 400 = 2200 ms, so the run has ended and the
        // list is back.
        advance(1800) // the run lasts five and a half periods
        assertFalse(torch())
        assertTrue(b.rcvListPattern.isShown)

        b.btnTurnOnOff.click()
        // 810 ms is two full periods plus 10 ms into the third, so the torch is on.
        advance(810)
        assertTrue(torch())
        b.btnTurnOnOff.click()
        // Turning off darkens the torch at once, and no pending tick lights it again.
        assertFalse(torch())
        advance(3000)
        assertFalse(torch())
    }

    @Test
    fun speedRowOpensSpeedFlashWhereATapSavesTestFlashesAndBackReturnsTheChoice() {
        val config = config(ConfigActivity.IS_VIBRATE to true)
        config.get().binding.layoutSpeed.click()
        // The config screen is paused and stopped, as Android does when the picker covers it.
        config.pause().stop()
        val picker = next(SpeedFlashActivity::class.java)
        val list = picker.get().findViewById<RecyclerView>(R.id.rcySpeedFlash)
        list.tap(8) // 300 ms
        assertEquals(R.drawable.ic_speed_flash_09, SharePrefUtils.getSpeedFlash())
        // A tap in the picker saves at once and raises the change flag.
        assertTrue(Constants.isSpeedChange)
        picker.get().findViewById<View>(R.id.btnTest).click()
        assertTrue(torch())
        // The test flash follows the chosen 300 ms period, so the torch is off at 310 ms.
        advance(310) // it blinks at the period
        assertFalse(torch())
        advance(430) // the test lasts two and a half periods
        assertTrue(torch())
        // At 740 ms the torch is still on, and at 760 ms it is off: 2.5 × 300 = 750 ms ends the
        // test.
        advance(20)
        assertFalse(torch())

        back(picker, config)
        val b = config.get().binding
        // On resume the config list reflects the speed saved in the picker.
        assertEquals(listOf(8), b.rcvListPattern.selected())
        assertTrue(b.btnTurnOnOff.isShown)
    }

    @Test
    fun minusOneFallsBackToTheDefaultSpeed() {
        SharePrefUtils.setTypeFlash(1)
        // -1 is what getSpeedFlash returns when no speed was ever saved.
        assertEquals(-1, SharePrefUtils.getSpeedFlash())
        val picker = Robolectric.buildActivity(SpeedFlashActivity::class.java).setup()
        // With nothing saved, row 3 is selected and its period is 800 ms.
        assertEquals(listOf(3), picker.get().findViewById<RecyclerView>(R.id.rcySpeedFlash).selected())
        picker.get().findViewById<View>(R.id.btnTest).click()
        advance(1990) // 2.5 x 800 ms
        assertTrue(torch())
        advance(20)
        assertFalse(torch())

        val b = config(ConfigActivity.IS_SPEED to true).get().binding
        b.btnTurnOnOff.click()
        // Off at 410 ms and on at 810 ms, the same 800 ms period on the config screen.
        advance(410)
        assertFalse(torch())
        advance(400)
        assertTrue(torch())
    }

    @Test
    fun typeZeroKeepsTheTorchOnWhereBlinkTurnsItOff() {
        SharePrefUtils.setSpeedFlash(R.drawable.ic_speed_flash_08)
        // Each pair is a flash type and the torch state expected between ticks.
        for ((type, onBetweenTicks) in listOf(0 to true, 1 to false)) {
            SharePrefUtils.setTypeFlash(type)
            val b = config(ConfigActivity.IS_SPEED to true).get().binding
            b.btnTurnOnOff.click()
            advance(200)
            assertEquals(onBetweenTicks, torch())
            advance(400)
            assertEquals(onBetweenTicks, torch())
            // At 2600 ms, past the 2200 ms run for the 400 ms period, both types have ended with
            // the torch off.
            advance(2000)
            assertFalse(torch())
        }
    }

    @Test
    fun themeModePreviewsAndSavesAndTheThemeRowAsksForPermissionsFirst() {
        SharePrefUtils.setThemeCall("nature2.jpg")
        // For theme calls SOURCE_SELECTED carries a list position, 14 here, not a resource id.
        val theme = config(ConfigActivity.IS_THEME_CALL to true, ConfigActivity.SOURCE_SELECTED to 14).get()
        assertEquals(listOf(14), theme.binding.rcvListPattern.selected())
        // Tapping only previews; the stored theme changes on Save.
        theme.binding.rcvListPattern.tap(2)
        assertEquals("nature2.jpg", SharePrefUtils.getThemeCall())
        theme.binding.btnSave.click()
        assertEquals("background3.jpg", SharePrefUtils.getThemeCall())
        assertTrue(Constants.isThemeCallChange)
        assertTrue(theme.isFinishing)

        val config = config(ConfigActivity.IS_VIBRATE to true)
        config.get().binding.layoutThemeCall.click()
        // The theme row shows the permission dialog first and starts no activity while permissions
        // are missing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS)
        // Virtual time moves past the switch's debounce before it is clicked.
        advance(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.swOverlayApp).performClick()
        val overlay = shadowOf(config.get()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The result is cancelled, yet the dialog closes and the picker opens, because drawing
        // over apps is now allowed.
        shadowOf(config.get()).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        config.pause().stop()
        val picker = next(ThemeCallActivity::class.java)
        val list = picker.get().findViewById<RecyclerView>(R.id.rcyThemeCall)
        // The picker opens on the saved theme's position.
        assertEquals(listOf(2), list.selected())
        list.tap(5)
        // A tap in the theme picker saves at once, unlike the config screen, which waits for Save.
        assertEquals("background7.jpg", SharePrefUtils.getThemeCall())
        back(picker, config)
        assertEquals(listOf(5), config.get().binding.rcvListPattern.selected())
    }

    @Test
    fun ringtoneModePreviewsAtTheBarsVolumeAndSaveSetsTheDeviceRingtone() {
        // The Download folder must exist for Save to copy the sound file into it.
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs()
        val b = config(ConfigActivity.IS_RING_TONE to true).get().binding
        // With no saved ringtone, row 0 is selected.
        assertEquals(listOf(0), b.rcvListPattern.selected())
        assertEquals("sound_neon1.mp3", b.tvRingToneName.text)
        b.rcvListPattern.tap(3)
        assertEquals("sound_chime.mp3", b.tvRingToneName.text)
        val preview = shadowOf(player)
        assertEquals(R.raw.sound_chime, preview.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.state)
        // The preview starts at half volume, the bar's initial level.
        assertEquals(0.5f, preview.leftVolume)
        b.sbVolumeRingTone.progress = 80
        // Volume is progress / 100, so 80 gives 0.8.
        assertEquals(0.8f, preview.leftVolume)

        b.btnSave.click()
        assertEquals("sound_chime.mp3", SharePrefUtils.getRingtone())
        assertTrue(Constants.isRingToneChange)
        // Save releases the preview player and leaves it in END.
        assertEquals(ShadowMediaPlayer.State.END, preview.state)
        val copy = File(Environment.getExternalStorageDirectory(), "Download/FlashCall/sound_chime.mp3")
        val size = app.resources.openRawResourceFd(R.raw.sound_chime).length
        assertEquals(Uri.fromFile(copy), deviceRingtone())
        // The copy in Download/FlashCall has the raw resource's full length.
        assertEquals(size, copy.length())
    }

    /** The device ringtone once SetRingToneDevice's copy on a worker thread has set it (up to 3 s). */
    private fun deviceRingtone(): Uri? {
        // The ringtone is read anew on each call, since the copy finishes on another thread.
        val ringtone = { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) }
        // The wait ends once the URI has the file scheme; after 3 s the current value is returned
        // either way.
        AppHost.waitFor { ringtone()?.scheme == "file" }
        return ringtone()
    }

    @Test
    fun ringtoneRowOpensRingtoneActivityAfterTheWritePermissionDialog() {
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED makes the write-settings check fail, so the ringtone row has to ask first.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val config = config(ConfigActivity.IS_VIBRATE to true)
        config.get().binding.layoutRingTone.click()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Only write-settings access is requested here; the storage switch stays hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.swWriteStorage).visibility)
        dialog.findViewById<View>(R.id.swWriteSetting).click()
        val request = shadowOf(config.get()).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.action)
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Access is allowed before the result arrives, so the dialog closes and the ringtone
        // picker starts.
        shadowOf(config.get()).receiveResult(request, Activity.RESULT_OK, null)
        assertFalse(dialog.isShowing)
        config.pause().stop()
        val picker = next(RingtoneActivity::class.java)
        val list = picker.get().findViewById<RecyclerView>(R.id.rcyRingtone)
        assertEquals(listOf(0), list.selected())
        list.tap(4)
        assertEquals("sound_beep.mp3", SharePrefUtils.getRingtone())
        assertTrue(Constants.isRingToneChange)
        // The test button plays the sound of the selected row.
        picker.get().findViewById<View>(R.id.btnTest).click()
        assertEquals(R.raw.sound_beep, shadowOf(player).sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        back(picker, config)
        assertEquals("sound_beep.mp3", config.get().binding.tvRingToneName.text)
        // Save needs the Download folder to exist before it copies the sound.
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs()
        config.get().binding.btnSave.click()
        assertEquals(Uri.fromFile(File(Environment.getExternalStorageDirectory(), "Download/FlashCall/sound_beep.mp3")),
            deviceRingtone())
    }

    @Test
    fun vibrateModeTapVibratesAndSavesAndTheVibrateRowOpensItsPicker() {
        SharePrefUtils.setVibrateRingtone(R.drawable.ic_vibration_03)
        val config = config(ConfigActivity.IS_VIBRATE to true, ConfigActivity.SOURCE_SELECTED to R.drawable.ic_vibration_03)
        val b = config.get().binding
        // Vibration icon 03 sits at position 2.
        assertEquals(listOf(2), b.rcvListPattern.selected())
        b.rcvListPattern.tap(5)
        assertEquals(R.drawable.ic_vibration_06, SharePrefUtils.getVibrateRingtone())
        // A tap in vibrate mode saves and vibrates immediately.
        assertTrue(vibrator.isVibrating)

        // The ringtone-mode screen also offers a vibrate row that opens the vibrate picker.
        val ringtone = config(ConfigActivity.IS_RING_TONE to true)
        ringtone.get().binding.layoutVibrate.click()
        ringtone.pause().stop()
        val picker = next(VibrateRingtoneActivity::class.java)
        val list = picker.get().findViewById<RecyclerView>(R.id.rcyVibrateRingtone)
        assertEquals(listOf(5), list.selected())
        list.tap(1)
        assertEquals(R.drawable.ic_vibration_02, SharePrefUtils.getVibrateRingtone())
        assertTrue(vibrator.isVibrating)
        back(picker, ringtone)
        val rows = ringtone.get().binding.rcvListPattern
        assertEquals(listOf(1), rows.selected())
        // Returning from the picker shows its choice and stops the vibration.
        assertFalse(vibrator.isVibrating)
        rows.tap(3)
        // Pausing and resuming without a restart keeps the row just tapped.
        ringtone.pause().resume()
        assertEquals(listOf(3), rows.selected())
    }

    @Test
    fun cancelAsksBeforeLeavingSaveAndDoneLeaveAndHomeReloadsTheChange() {
        val ringtone = config(ConfigActivity.IS_RING_TONE to true)
        ringtone.get().binding.rcvListPattern.tap(2)
        // Cancel after a change asks for confirmation instead of finishing.
        ringtone.get().binding.btnCancel.click()
        assertFalse(ringtone.get().isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).click()
        assertTrue(ringtone.get().isFinishing)
        ringtone.pause()
        // Pausing the closed screen releases the preview player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        // The tapped row was never saved, so the stored ringtone is unchanged.
        assertEquals("sound_neon1.mp3", SharePrefUtils.getRingtone())

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Home is paused and stopped so it can be restarted later and reload changes.
        home.pause().stop()
        val vibrate = config(ConfigActivity.IS_VIBRATE to true)
        vibrate.get().binding.rcvListPattern.tap(3)
        vibrate.get().binding.btnDone.click()
        assertTrue(vibrate.get().isFinishing)
        vibrate.pause()
        // Pausing after Done stops the vibration.
        assertFalse(vibrator.isVibrating)
        val speed = config(ConfigActivity.IS_SPEED to true)
        speed.get().binding.rcvListPattern.tap(1)
        speed.get().binding.btnTurnOnOff.click()
        assertTrue(torch())
        // Cancel on the speed screen finishes at once without a dialog.
        speed.get().binding.btnCancel.click()
        assertTrue(speed.get().isFinishing)
        speed.pause()
        // Pausing the closed speed screen turns the torch off.
        assertFalse(torch())
        home.restart().resume()
        // Home shows speed 1 after restart, because the speed tap was saved and Cancel left it.
        assertEquals(listOf(1), home.get().findViewById<RecyclerView>(R.id.rcvSpeedFlash).selected())
    }

    @Test
    fun selectionMovesAndStaysSingleInEveryList() {
        val lists = listOf(
            config(ConfigActivity.IS_RING_TONE to true).get().binding.rcvListPattern,
            Robolectric.buildActivity(SpeedFlashActivity::class.java).setup().get().findViewById(R.id.rcySpeedFlash),
            Robolectric.buildActivity(ThemeCallActivity::class.java).setup().get().findViewById(R.id.rcyThemeCall),
            Robolectric.buildActivity(RingtoneActivity::class.java).setup().get().findViewById(R.id.rcyRingtone),
            Robolectric.buildActivity(VibrateRingtoneActivity::class.java).setup().get()
                .findViewById<RecyclerView>(R.id.rcyVibrateRingtone)
        )
        for (list in lists) {
            // Tapping 2, then 4 twice, checks that the selection moves and that tapping the
            // selected row does not clear it.
            list.tap(2)
            list.tap(4)
            list.tap(4)
            assertEquals(listOf(4), list.selected())
        }
    }
}
