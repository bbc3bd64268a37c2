package com.garnoto.tile.utils

import android.view.MotionEvent
import android.view.View

/**
 * Dims [view] to [pressedAlpha] while a finger is down on it and restores full opacity when the
 * touch ends or is cancelled. It never consumes the event, so the view's clicks still work.
 */
class FadeOnTouchListener(
    private val view: View,
    private val pressedAlpha: Float
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = pressedAlpha
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }
}
