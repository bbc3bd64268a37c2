/*
 * Screen operations driven by the first email-confirmation presenter and its listeners;
 * navigateToNextScreen comes from lifecycle and logout handling, goToNextStep after a verified
 * code.
 */
package com.garnoto.tile.nux.emailconfirmation

import com.garnoto.tile.presenters.BaseMvpView

interface NuxEmailConfirmationView : BaseMvpView {

    fun showProgress()

    fun showResentEmail()

    fun hideProgress()

    fun showResendFailed()

    fun goToNextStep()

    fun navigateToNextScreen()

    fun showCodeVerified()

    fun showNoInternet()

    fun showError()

    fun showErrorMessage()

    fun showIncorrectCode()
}
