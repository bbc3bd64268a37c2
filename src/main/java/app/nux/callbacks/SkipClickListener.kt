/*
 * Runs the given skip action once on each click, whatever the mode. The clicked view may be null.
 */
package app.nux.callbacks

import android.view.View

class SkipClickListener(
    val mode: Int,
    val skipAction: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> skipAction()
            1 -> skipAction()
            2 -> skipAction()
            3 -> skipAction()
            else -> skipAction()
        }
    }
}
