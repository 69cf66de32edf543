/*
 * Animates a view's layout width from its width at construction to a target width.
 */
package com.lorveto.flashlight.flashalert.util.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeWidthAnimation(private val mView: View, private val mWidth: Int) : Animation() {
    /**
     * Read once at construction, so a view not yet laid out starts from 0.
     */
    private val mStartWidth: Int = mView.width
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        mView.layoutParams.width = mStartWidth + ((mWidth - mStartWidth) * interpolatedTime).toInt()
        mView.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
