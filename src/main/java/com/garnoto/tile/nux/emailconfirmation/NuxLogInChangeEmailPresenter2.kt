package com.garnoto.tile.nux.emailconfirmation

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.responsibilities.AccountDelegate
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.utils.common.ValidationUtils

/**
 * The change-email screen's presenter in its second form ([NuxLogInChangeEmailFragment2]): the
 * fragment submits the typed email and password, and the account's (unconfirmed) email is
 * changed as [NuxLogInChangeEmailPresenter] does it.
 */
class NuxLogInChangeEmailPresenter2(
    private val accountDelegate: AccountDelegate
) : BaseMvpPresenter<NuxChangeEmailView>() {

    var flow: String? = null

    fun submit(email: String, password: String) {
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
