/*
 * Reports a code-check call's result to the NuxEmailConfirmationPresenter2 view. On success it
 * logs a verification analytics event tagged with this listener's flow, shows the correct-code
 * message and goes to the next screen. onComplete shows the incorrect-code message and onError the
 * no-internet message.
 */
package com.garnoto.tile.nux.emailconfirmation

import com.garnoto.tile.R
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.network.GenericCallListener

class NuxEmailConfirmationPresenter2CheckCodeListener(
    private val flow: String,
    private val presenter: NuxEmailConfirmationPresenter2
) : GenericCallListener {

    override fun onSuccess() {
        val event = Dcs.createEvent("DID_VERIFY_EMAIL_NUX_EMAIL_VERIFICATION_SCREEN", "UserAction", "B")
        event.put("flow", flow)
        event.send()
        presenter.view?.showMessage(R.string.correct_code)
        // Navigation uses the presenter's own flow and suffixes, not the flow given to this
        // listener, so presenter.flow must be set by this point.
        presenter.view?.goToNextScreen(
            presenter.flow,
            presenter.emailSuffixes
        )
    }

    override fun onComplete() {
        presenter.view?.showMessage(R.string.incorrect_code)
    }

    override fun onError() {
        presenter.view?.showMessage(R.string.internet_down)
    }
}
