/*
 * Binding adapters and a plain extension that set a view's top or bottom margin to a system bar
 * height, looked up by the name constants below, plus a dp space. Each replaces all four margins,
 * zeroing the other three, and leaves views with unlisted layout param types unchanged. Two dp
 * converters exist: one uses the context's densityDpi, the other uses system display metrics.
 */
package com.lorveto.flashlight.flashalert.util.binding

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.lorveto.flashlight.flashalert.util.ex.getInternalDimensionSize

// Bottom margin = navigation bar height + the given dp space.
@BindingAdapter("marginBottom")
fun View.setMarginBottom(space: Float) {
    val params = layoutParams
    // Only ConstraintLayout params are handled here; the dp space is truncated to Int before
    // conversion, so 8.7 becomes 8.
    if (params is ConstraintLayout.LayoutParams) {
        params.setMargins(
            0,
            0,
            0,
            context.getInternalDimensionSize(NAVIGATION_BAR_HEIGHT) + dpToPx(context, space.toInt())
        )
    }
}

// Top margin = status bar height + the given dp space.
@BindingAdapter("marginTop")
fun ViewGroup.setMarginTop(space: Float) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.setMargins(
            0,
            (context.getInternalDimensionSize(STATUS_BAR_HEIGHT) + space.getToPixel()).toInt(),
            0,
            0
        )
    } else if (params is FrameLayout.LayoutParams) {
        params.setMargins(
            0,
            (context.getInternalDimensionSize(STATUS_BAR_HEIGHT) + space.getToPixel()).toInt(),
            0,
            0
        )
    } else if (params is LinearLayout.LayoutParams) {
        params.setMargins(
            0,
            (context.getInternalDimensionSize(STATUS_BAR_HEIGHT) + space.getToPixel()).toInt(),
            0,
            0
        )
    }
}


/**
 * Same logic as the ViewGroup adapter but for any View, with no binding attribute, so it is called
 * from code.
 */
fun View.setMarginTop(space: Float) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.setMargins(
            0,
            (context.getInternalDimensionSize(STATUS_BAR_HEIGHT) + space.getToPixel()).toInt(),
            0,
            0
        )
    } else if (params is FrameLayout.LayoutParams) {
        params.setMargins(
            0,
            (context.getInternalDimensionSize(STATUS_BAR_HEIGHT) + space.getToPixel()).toInt(),
            0,
            0
        )
    } else if (params is LinearLayout.LayoutParams) {
        params.setMargins(
            0,
            (context.getInternalDimensionSize(STATUS_BAR_HEIGHT) + space.getToPixel()).toInt(),
            0,
            0
        )
    }
}

private fun dpToPx(context: Context, dp: Int): Int {
    // For example 480 dpi gives scale 3.0, so 16 dp becomes 48 px; fractional pixels are
    // truncated.
    val scale = context.resources.displayMetrics.densityDpi / 160f
    return (dp * scale).toInt()
}

/**
 * Uses the system display metrics rather than a view's context; at density 2.0, 8 becomes 16f.
 */
fun Number.getToPixel(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Names of the dimensions passed to getInternalDimensionSize.
 */
const val STATUS_BAR_HEIGHT = "status_bar_height"
const val NAVIGATION_BAR_HEIGHT = "navigation_bar_height"
