/*
 * Drives the app under Robolectric the way the system would. It starts activities through their
 * controllers and advances the paused main looper in one-second steps, bringing up each activity
 * the app starts. It also resets SharePrefUtils, so every test begins as a fresh install. It fakes
 * a torch-capable camera with id "0", reads its torch state, waits for work posted from other
 * threads and collects visible texts for assertions.
 */
package com.lorveto.flashlight.flashalert

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration

/** The host's part under Robolectric: starts activities as Android would and lets time pass. */
object AppHost {
    /**
     * The application is read on each access, since Robolectric provides a new one for each test.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // Android gives the app's resources the languages it chose; Robolectric's LocaleManager only keeps them.
        AppCompatDelegate.getApplicationLocales().toLanguageTags().takeIf { it.isNotEmpty() }
            ?.let { RuntimeEnvironment.setQualifiers("+$it") }
        // The class comes from the intent's explicit component, so an intent without one fails
        // here.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() creates, starts and resumes the activity and makes it visible, as a real launch
        // does.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets [seconds] pass a second at a time; each activity started meanwhile is brought up. */
    fun follow(seconds: Long, onFront: (Activity) -> Unit = {}): Activity? {
        var front: Activity? = null
        // At most one started activity is taken per second; a second start within the same second
        // stays queued. The result is the last activity brought up, or null when none started.
        repeat(seconds.toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(app).nextStartedActivity?.let { front = start(it).also(onFront) }
        }
        return front
    }

    /** SharePrefUtils keeps its first preferences for the whole run: a test starts as a fresh install. */
    fun freshPrefs() {
        // Clearing the private static field through reflection lets init build the preferences
        // again for the current Application.
        SharePrefUtils::class.java.getDeclaredField("sharePref").apply { isAccessible = true }.set(null, null)
        SharePrefUtils.init(app)
    }

    val camera: CameraManager get() = app.getSystemService(CameraManager::class.java)

    /** Gives the device a camera with a flash, its torch off. */
    fun addTorchCamera() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(camera).addCamera("0", chars)
        camera.setTorchMode("0", false)
    }

    /**
     * The torch state is read from the shadow for camera "0", the one addTorchCamera registers.
     */
    fun torch(): Boolean = shadowOf(camera).getTorchMode("0")

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets work on other threads post back to the main thread, until [done] or 3 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        // There are 300 rounds of idling, each followed by a 10 ms real sleep, so about 3 s in
        // all. false means done never held.
        repeat(300) { idle(); if (done()) return true; Thread.sleep(10) }
        return false
    }

    /** The texts of the visible text views of an activity, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden view ends the walk for its whole subtree, so texts inside hidden containers
            // are left out.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
