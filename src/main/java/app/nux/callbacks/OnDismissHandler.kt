/*
 * Reacts to a dialog closing by doing follow-up work for one of two fragments, chosen by kind.
 * Kind 0 treats the dismissal as a verification timeout, and any other kind completes the
 * reverse-ring step.
 */
package app.nux.callbacks

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.pelsaza.android.analytics.dcs.Dcs
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment

// Dismiss listener; [kind] selects which fragment it was created for.
class OnDismissHandler(val fragment: Fragment, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when(kind) {
            0 -> {
                // If kind 0 is paired with any other fragment type, this cast throws
                // ClassCastException.
                val presenter = (fragment as TurnKeyVerifyProductFragment).presenter

                val event = Dcs.createEvent(
                    "DID_TAKE_ACTION_VERIFYING_ACTIVATION_SCREEN",
                    "UserAction",
                    "B"
                )
                // The flow, product group code and fixed timeout action are added to the event
                // before it is sent.
                val bundle = event.bundle
                bundle.put("flow", presenter.flow)
                bundle.put("product_group_code", presenter.productGroupCode)
                bundle.put("action", "pending_verification_timeout")
                event.send()

                // If the view is null, no failure screen is shown, but the timeout handler is
                // still cancelled.
                presenter.view?.showVerificationFailed()
                presenter.timeoutHandler.cancel()
            }
            else -> {
                val presenter = (fragment as NuxPostActivationReverseRingFragment).presenter
                // Reverse ring is enabled before the success screen is shown with the presenter's
                // tile UUID.
                presenter.reverseRingManager.setEnabled(true)
                presenter.view?.apply {
                    showSuccess(presenter.tileUuid)
                }
            }
        }
    }
}
