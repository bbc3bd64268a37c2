/*
 * Contract for the onboarding authentication screens. The message, progress and finish members
 * must be implemented, while the Facebook, email-verification and state callbacks default to empty
 * bodies, so a screen overrides only those it uses.
 */
package com.garnoto.tile.nux.shared

import com.garnoto.tile.presenters.BaseMvpView

interface NuxAuthView : BaseMvpView {
    fun showResentConfirmationEmail()

    fun showInvalidPasswordError()

    fun showFailedToCreatePassword()

    fun showLogInFailed()

    fun showProgress()

    fun hideProgress()

    fun showInternetDown()

    fun showCouldNotConnectToFacebook() {}

    fun finish()

    fun showEmailUnverified(email: String) {}

    fun showFacebookAccountRequired() {}

    fun onReady() {}

    fun showLoading() {}

    fun onAuthComplete() {}

    fun showError() {}

    fun onRetry() {}

    fun onEmpty() {}

    fun onDismiss() {}
}
