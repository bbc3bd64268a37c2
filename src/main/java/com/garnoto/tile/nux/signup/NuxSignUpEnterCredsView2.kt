/*
 * Declares the callbacks a sign-up credentials screen exposes, building on NuxAuthView2, covering
 * loading, submit enabling, errors, navigation and success.
 */
package com.garnoto.tile.nux.signup

import com.garnoto.tile.nux.shared.NuxAuthView2

interface NuxSignUpEnterCredsView2 : NuxAuthView2 {
    fun onBackClicked()

    fun hideLoading()

    fun setSubmitEnabled(isEnabled: Boolean)

    fun showError()

    fun onNextClicked()

    fun showEmailError(errorMessage: String)

    fun showSignUpSuccess(email: String)

    fun showErrorRes(stringRes: Int)
}
