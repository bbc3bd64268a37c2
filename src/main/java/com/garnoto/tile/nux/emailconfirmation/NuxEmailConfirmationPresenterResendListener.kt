/*
 * Turns a resend-confirmation call's outcome into one view call on NuxEmailConfirmationPresenter:
 * resent email on success, resend failed on onComplete, no internet on onError.
 */
package com.garnoto.tile.nux.emailconfirmation

import com.pelsaza.android.network.GenericCallListener

class NuxEmailConfirmationPresenterResendListener(
    private val presenter: NuxEmailConfirmationPresenter
) : GenericCallListener {

    override fun onSuccess() {
        presenter.view?.showResentEmail()
    }

    override fun onComplete() {
        presenter.view?.showResendFailed()
    }

    override fun onError() {
        presenter.view?.showNoInternet()
    }
}
