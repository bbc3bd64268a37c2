/*
 * Routes troubleshoot clicks through the presenter's view, giving it the presenter's flow and
 * product group codes when either troubleshoot screen is opened.
 */
package app.nux.callbacks

import android.view.View
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootFragment

/**
 * Mode 0: open normal troubleshoot screen
 * Mode 1: open alternate troubleshoot screen
 * default: close the view
 */
class TroubleshootClickListener(
    val fragment: TurnKeyActivationTroubleshootFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Both opening modes pass the same flow and group codes, so the screens differ
                // only in the view method called. With no view attached, the click does nothing.
                fragment.presenter.let { presenter ->
                    presenter.view?.openTroubleshoot(
                        presenter.flow,
                        presenter.productGroupCodes
                    )
                }
            }

            1 -> {
                fragment.presenter.let { presenter ->
                    presenter.view?.openTroubleshootAlternate(
                        presenter.flow,
                        presenter.productGroupCodes
                    )
                }
            }

            else -> {
                // Closing also goes through the presenter's view, so it is skipped when that view
                // is null.
                fragment.presenter.view?.close()
            }
        }
    }
}
