/*
 * Handles taps on the turn-on activation screen, with the action chosen by the type passed at
 * construction. Type 0 goes back, 1 logs an event and continues activation with the fragment's
 * arguments, 3 asks the presenter's view to show the device manual, and 2 or any other value
 * cancels through the presenter.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.view.View
import com.pelsaza.android.analytics.dcs.logEventWithDefaults

class TurnOnClickListener(private val fragment: TurnKeyTurnOnActivationFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.interactionListener?.onBackPressed()
            1 -> {
                val flowType = fragment.arguments?.getString("flow")
                // The callback gets the "flow" argument, which may be null, and the fragment.
                // Activation continues right after the logging call.
                logEventWithDefaults("DID_TAKE_ACTION_SINGLE_PRE_TIP_ACTIVATION_SCREEN", onSuccess = SingleInstructionCallback(flowType, fragment))
                fragment.interactionListener?.onContinueActivation(null, fragment.activationArguments())
            }
            2 -> fragment.presenter.cancelTurnKey()
            3 -> {
                fragment.presenter.view?.showDeviceManual()
            }
            else -> fragment.presenter.cancelTurnKey()
        }
    }
}
