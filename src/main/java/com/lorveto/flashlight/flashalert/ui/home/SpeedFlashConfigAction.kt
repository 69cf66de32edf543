/*
 * Opens ConfigActivity from the home activity, with a bundle that sets is_speed to true and passes
 * the chosen model's icon as source_selected.
 */
package com.lorveto.flashlight.flashalert.ui.home

import androidx.core.os.bundleOf

import com.lorveto.flashlight.flashalert.model.SpeedFlashModel
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.util.ex.openActivity

internal class SpeedFlashConfigAction(private val activity: HomeActivity, private val item: SpeedFlashModel?) : () -> Unit {
    override fun invoke() {
        // item must not be null by the time this runs, because item!! throws a
        // NullPointerException on null.
        activity.openActivity(
            ConfigActivity::class.java,
            false,
            true,
            bundleOf("is_speed" to true, "source_selected" to item!!.icon)
        )
    }
}
