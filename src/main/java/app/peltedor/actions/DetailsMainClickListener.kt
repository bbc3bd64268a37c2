/*
 * Click handler for the main details fragment whose behaviour is chosen by mode. Mode 0 disables
 * the primary and secondary action buttons and passes null to the presenter's displayMessage. Any
 * other mode forwards a clock tick for the current tile to the presenter.
 */
package app.peltedor.actions

import android.view.View
import com.garnoto.tile.peltedor.DetailsMainFragment
import com.garnoto.tile.peltedor.DetailsMainPresenter

class DetailsMainClickListener(
    private val fragment: DetailsMainFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val arrayOfNulls = arrayOfNulls<View>(2)
        when (mode) {
            0 -> {
                // binding is force-unwrapped, so a mode 0 click after the binding has been cleared
                // throws NullPointerException.
                arrayOfNulls[0] = fragment.binding!!.primaryActions.primaryButton
                arrayOfNulls[1] = fragment.binding!!.secondaryActions.secondaryButton
                for (i in 0..1) {
                    val view: View? = arrayOfNulls[i]
                    if (view != null) {
                        view.isEnabled = false
                    }
                }

                val presenter: DetailsMainPresenter? = fragment.presenter
                if (presenter != null) {
                    presenter.displayMessage(null)
                }
            }
            else -> {
                // When the fragment is detached, or there is no tile value or presenter, this
                // branch skips the tick and the click does nothing.
                if (fragment.isAdded) {
                    val value = fragment.tileSubject.value
                    if (value != null) {
                        val presenter = fragment.presenter
                        if (presenter != null) {
                            presenter.onClockTick(fragment.tileClock, value.id)
                        }
                    }
                }
            }
        }
    }
}
