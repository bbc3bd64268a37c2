package com.pelsaza.utils.android

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.animation.doOnEnd
import com.pelsaza.utils.android.views.fadeIn
import com.pelsaza.utils.android.views.fadeOut

/**
 * Shows the view and starts its fade from transparent to opaque over duration milliseconds.
 */
fun View.fadeIn(duration: Long) {
    visibility = View.VISIBLE
    fadeIn(duration.toInt()).start()
}

/**
 * Starts the view's fade to transparent over duration milliseconds, then sets endVisibility (GONE
 * unless given).
 */
fun View.fadeOut(duration: Long, endVisibility: Int = View.GONE) {
    fadeOut(duration.toInt()).apply { doOnEnd { visibility = endVisibility } }.start()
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
