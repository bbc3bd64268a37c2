package com.pelsaza.core.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

/**
 * Writes to keyboardState on every global layout pass, even when the open or closed result is
 * unchanged.
 */
class KeyboardStateListener(val view: View, val keyboardState: MutableState<Keyboard>) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        // With a root height of 2000 and a visible bottom of 1200, the covered 800 exceeds 300, so
        // the keyboard counts as open.
        val screenHeight = view.rootView.height
        // The keyboard is considered open when it covers more than 15% of the screen
        keyboardState.value = if (screenHeight - rect.bottom > screenHeight * 0.15f) {
            Keyboard.Opened
        } else Keyboard.Closed
    }

}
