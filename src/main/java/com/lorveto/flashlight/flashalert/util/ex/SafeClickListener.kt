/*
 * Disables the clicked view, then runs the given callback with it.
 */
package com.lorveto.flashlight.flashalert.util.ex

import android.view.View

class SafeClickListener(val onSafeClickListener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disableView()
        onSafeClickListener(v)
    }
}
