package com.pelsaza.utils.android

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Shows the view and fades it from transparent to opaque over duration milliseconds.
 */
fun View.fadeIn(duration: Long) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/**
 * Fades the view to transparent over duration milliseconds, then sets endVisibility (GONE unless
 * given).
 */
fun View.fadeOut(duration: Long, endVisibility: Int = View.GONE) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = endVisibility
    }
}

/**
 * The colour a theme attribute (such as R.attr.colorAccent) resolves to in this context's theme.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) {
        androidx.core.content.ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}
