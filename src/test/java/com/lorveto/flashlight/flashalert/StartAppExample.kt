/*
 * Prints the application class, then uses show to print each front activity's class and its texts.
 * The first activity is the one launch returns; after it come those follow reports for the seconds
 * property, 10 if unset.
 */
package com.lorveto.flashlight.flashalert

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: the host starts the app as Android does and prints what shows. */
@RunWith(RobolectricTestRunner::class)
class StartAppExample {

    @Test
    fun start() {
        println("Application: ${AppHost.app.javaClass.name} started")
        val show = { activity: android.app.Activity ->
            println("Front: ${activity.javaClass.simpleName}")
            AppHost.texts(activity).forEach { println("  | $it") }
        }
        show(AppHost.launch())
        AppHost.follow(System.getProperty("seconds", "10").toLong(), show)
    }
}
