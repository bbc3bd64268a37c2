package com.garnoto.tile.nux.login

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.responsibilities.AccountDelegate
import com.pelsaza.android.network.GenericCallListener

/**
 * Asks the account server to reset the password of an email address and reports the outcome to
 * the forgot-password screen.
 */
class NuxLogInForgotPasswordPresenter(
    private val accountDelegate: AccountDelegate
) : BaseMvpPresenter<NuxLogInView>() {

    fun onResetPasswordClicked(email: String) {
        view?.showProgress()
        accountDelegate.resetPassword(email, object : GenericCallListener {
            override fun onSuccess() {
                view?.hideProgress()
                view?.showPasswordResetSuccess()
                view?.showEnterCredsFragment()
            }

            override fun onComplete() {
                view?.hideProgress()
                view?.showPasswordResetFailed()
            }

            override fun onError() {
                view?.hideProgress()
                view?.showInternetDown()
            }
        })
    }
}
