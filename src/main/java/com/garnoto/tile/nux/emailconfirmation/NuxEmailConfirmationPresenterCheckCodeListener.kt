/*
 * Handles a code-check call for NuxEmailConfirmationPresenter. Success sends a verification
 * analytics event carrying the given flow, then tells the view the code is verified and to go to
 * the next step. onComplete reports an incorrect code and onError no internet.
 */
package com.garnoto.tile.nux.emailconfirmation

import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.network.GenericCallListener

class NuxEmailConfirmationPresenterCheckCodeListener(
    private val flow: String,
    private val presenter: NuxEmailConfirmationPresenter
) : GenericCallListener {

    override fun onSuccess() {
        val event = Dcs.createEvent("DID_VERIFY_EMAIL_NUX_EMAIL_VERIFICATION_SCREEN", "UserAction", "B")
        event.put("flow", flow)
        event.send()
        presenter.view?.showCodeVerified()
        presenter.view?.goToNextStep()
    }

    override fun onComplete() {
        presenter.view?.showIncorrectCode()
    }

    override fun onError() {
        presenter.view?.showNoInternet()
    }
}
