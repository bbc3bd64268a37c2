/*
 * Maps each outcome of a resend-confirmation call to one message on the Presenter2 view: resent on
 * success, resend failed on onComplete, no internet on onError. Nothing shows while the view is
 * null.
 */
package com.garnoto.tile.nux.emailconfirmation

import com.garnoto.tile.R
import com.pelsaza.android.network.GenericCallListener

class NuxEmailConfirmationPresenter2ResendListener(
    private val presenter: NuxEmailConfirmationPresenter2
) : GenericCallListener {

    override fun onSuccess() {
        presenter.view?.showMessage(R.string.resent_confirmation_email)
    }

    override fun onComplete() {
        presenter.view?.showMessage(R.string.resend_confirmation_email_failed)
    }

    override fun onError() {
        presenter.view?.showMessage(R.string.internet_down)
    }
}
