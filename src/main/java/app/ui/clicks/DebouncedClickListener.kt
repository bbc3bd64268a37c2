/*
 * Debounces clicks by running the action only when more than intervalMillis has passed since the
 * last accepted click. The LongRef can be shared so several listeners use one debounce window.
 */
package app.ui.clicks

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(private val lastClickTime: Ref.LongRef, private val intervalMillis: Long, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        var elapsedTime: Long = SystemClock.elapsedRealtime() - lastClickTime.element

        // The comparison is strict. With an interval of 500 and a last accepted click at 1000, a
        // click at 1500 is ignored, while a click at 1600 runs the action and stores the new time.
        if (elapsedTime > this.intervalMillis) {
            lastClickTime.element = SystemClock.elapsedRealtime()
            this.action.invoke()
        }

    }
}
