/*
 * Screen operations for the second email-confirmation flow; showMessage takes a string resource
 * id, and goToNextScreen receives the presenter's flow name and optional email suffixes.
 */
package com.garnoto.tile.nux.emailconfirmation

import com.garnoto.tile.presenters.BaseMvpView

interface NuxEmailConfirmationView2 : BaseMvpView {

    fun hideProgress()

    fun showEmailInfo(emailSuffix: String?)

    fun showLoading()

    fun showEmail(email: String)

    fun showNoInternet()

    fun showMessage(stringRes: Int)

    fun showErrorMessage()

    fun goToNextScreen(flow: String, emailSuffixes: Array<String>?)
}
