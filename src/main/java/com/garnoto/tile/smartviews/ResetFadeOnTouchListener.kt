/*
 * Consumes every touch by returning true, so the view's own touch handling never runs and its
 * alpha is left as it is.
 */
package com.garnoto.tile.smartviews

import android.view.MotionEvent
import android.view.View

object ResetFadeOnTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
