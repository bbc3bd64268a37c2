package com.garnoto.tile.nux.emailconfirmation

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.responsibilities.AccountDelegate
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.utils.common.ValidationUtils

/**
 * Changes the account's (unconfirmed) email to the one the user typed. The buttons stay disabled
 * while the request runs.
 */
class NuxLogInChangeEmailPresenter(
    private val accountDelegate: AccountDelegate
) : BaseMvpPresenter<NuxChangeEmailView>() {

    var flow: String? = null

    fun changeEmailButtonClicked(email: String, password: String) {
        if (!ValidationUtils.isValidEmail(email)) {
            view?.showEmailError()
            return
        }
        view?.disableButtons()
        view?.showProgress()
        accountDelegate.changeWrongEmail(email, object : GenericCallListener {
            override fun onSuccess() {
                view?.hideProgress()
                view?.enableButtons()
                view?.onEmailChanged()
                view?.onEmailUpdated(email)
            }

            // The account layer reports a refused change through onComplete.
            override fun onComplete() {
                view?.hideProgress()
                view?.enableButtons()
                view?.onChangeEmailFailed()
            }

            override fun onError() {
                view?.hideProgress()
                view?.enableButtons()
                view?.showInternetDown()
            }
        })
    }
}
