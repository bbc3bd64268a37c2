package com.garnoto.tile.auth

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap on the centre of a view: down and up go into its window at that point, so the
 * view takes it only if it is shown, has a size and nothing over it takes the touch first.
 */
internal fun fingerTap(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0) { "not tappable: $view" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    idle()
}

/** Each view is shown with an area on the screen, and no two of those areas overlap. */
internal fun assertApart(vararg views: View) {
    val areas = views.map { view -> Rect().also { assertTrue(view.isShown && view.getGlobalVisibleRect(it)) } }
    for (i in areas.indices) for (j in i + 1 until areas.size) assertFalse("${areas[i]} overlaps ${areas[j]}", Rect.intersects(areas[i], areas[j]))
}

/** [view] and every view under it that is shown. */
internal fun shownViews(view: View): List<View> =
    if (!view.isShown) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: emptyList())

/**
 * A finger's drag from the centre of a view's part on the screen by dy pixels (negative: up), in
 * moves of 5 px 10 ms apart, so that it crosses the touch slop while still over the view; after
 * the finger lifts, a second passes, so that what it let go of settles.
 */
internal fun fingerDrag(view: View, dy: Float) {
    val shown = Rect()
    check(view.isShown && view.getGlobalVisibleRect(shown)) { "not draggable: $view" }
    val x = shown.exactCenterX()
    val y = shown.exactCenterY()
    val moves = maxOf(1, (Math.abs(dy) / 5).toInt())
    val down = SystemClock.uptimeMillis()
    for (step in 0..moves + 1) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; moves + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * minOf(step, moves) / moves, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (step <= moves) 10 else 1000))
    }
}
