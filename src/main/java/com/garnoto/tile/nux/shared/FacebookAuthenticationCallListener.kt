/*
 * Routes each Facebook authentication outcome from the social login manager to the login
 * presenter's view. Most callbacks hide progress and then show a matching message. A linked
 * account goes through the presenter's onAuthFinished instead. Because every view call uses a
 * null-safe access, an outcome that arrives while no view is attached does nothing.
 */
package com.garnoto.tile.nux.shared

import com.garnoto.tile.nux.login.NuxLogInEnterCredsPresenter
import com.garnoto.tile.sociallogin.SocialLoginManager

class FacebookAuthenticationCallListener(presenter: NuxLogInEnterCredsPresenter) : SocialLoginManager.AuthenticateSocialCallListener {
    @JvmField
    val presenter = presenter as NuxAuthBasePresenter<NuxAuthView>

    override fun onAuthenticationFailed() {
        presenter.view?.hideProgress()
        presenter.view?.showLogInFailed()
    }

    /**
     * This goes through onAuthFinished, which subclasses may override, while onAccountCreated
     * calls the view directly.
     */
    override fun onAccountLinked() {
        presenter.onAuthFinished()
    }

    override fun onInvalidCredentials() {
        presenter.view?.hideProgress()
        presenter.view?.showFacebookAccountRequired()
    }

    override fun onRecoverableError() {
        presenter.view?.hideProgress()
        presenter.view?.showCouldNotConnectToFacebook()
    }

    override fun onError() {
        presenter.view?.hideProgress()
        presenter.view?.showInternetDown()
    }

    override fun onAccountCreated() {
        presenter.view?.hideProgress()
        presenter.view?.onAuthComplete()
    }

    /**
     * A cancelled login only removes the progress state and shows no message.
     */
    override fun onCancel() {
        presenter.view?.hideProgress()
    }

    override fun onPasswordResetRequired(email: String) {
        presenter.view?.hideProgress()
        presenter.view?.showEmailUnverified(email)
    }
}
