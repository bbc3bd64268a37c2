/*
 * Calls debounceClicks with the same 1000 ms delay on every view passed in; passing no views does
 * nothing.
 */
package com.pelsaza.utils.android

import android.view.View

object AndroidUtils {

    @JvmStatic
    fun setClickDebounce(vararg views: View) {
        val DELAY_UNTIL_REACTIVATE_CLICK = 1000L

        for (view in views) {
            view.debounceClicks(DELAY_UNTIL_REACTIVATE_CLICK)
        }
    }
}
