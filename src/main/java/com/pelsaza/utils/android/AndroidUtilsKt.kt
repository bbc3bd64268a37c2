@file:JvmName("AndroidUtilsKt")

package com.pelsaza.utils.android

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

/**
 * The activity that hosts this context, unwrapping ContextWrappers; null when there is none.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** The activity that hosts the view. */
fun findActivity(view: View): Activity? = view.context.findActivity()

/** The colour a theme attribute resolves to in the context's theme. */
@ColorInt
fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

/** Opens the system location settings. */
fun openLocationSettings(context: Context) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/** Sets the behavior on the view, which must sit in a CoordinatorLayout. */
fun attachToView(behavior: CoordinatorLayout.Behavior<*>?, view: View?) {
    val params = view?.layoutParams as? CoordinatorLayout.LayoutParams ?: return
    params.behavior = behavior
    view.layoutParams = params
}

/** Opens the URL in a browser (or the app that handles it); a blank URL does nothing. */
fun Context.openUrl(url: String?) {
    if (url.isNullOrBlank()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e("No activity to open url: $e")
    }
}

@JvmName("openUrlIn")
fun openUrl(context: Context, url: String?) = context.openUrl(url)

/** Colours the snackbar's background with a theme attribute. */
fun applyColorAttr(snackbar: Snackbar, @AttrRes attr: Int) {
    snackbar.view.setBackgroundColor(snackbar.context.resolveColor(attr))
}

/**
 * Ignores clicks for [delayMillis] after one went through, so a double tap runs the view's click
 * listener once. The touch that would end in a too-early click is consumed; the view keeps its
 * own click listener.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.debounceClicks(delayMillis: Long) {
    var lastClick = 0L
    setOnTouchListener { _, event ->
        if (event.actionMasked != MotionEvent.ACTION_UP) return@setOnTouchListener false
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < delayMillis) {
            true
        } else {
            lastClick = now
            false
        }
    }
}

/** Sets a click listener that ignores clicks within a second of the last handled one. */
fun View.setThrottledClickListener(delayMillis: Long = 1000L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= delayMillis) {
            lastClick = now
            action(v)
        }
    }
}
