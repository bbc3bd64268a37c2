/*
 * Declares the screen switches and messages a sign-in presenter drives; the forgot-password
 * presenter uses the reset results, showEnterCredsFragment and NuxAuthView's progress calls.
 */
package com.garnoto.tile.nux.login

import com.garnoto.tile.nux.shared.NuxAuthView

/**
 * Screens and messages of the sign-in fragments.
 */
interface NuxLogInView : NuxAuthView {
    fun showEnterCredsFragment()

    fun showForgotPasswordFragment()

    fun openSignUp()

    fun showInvalidUserError()

    fun showResendConfirmationFailed()

    fun showPasswordResetFailed()

    fun showPasswordResetSuccess()

    fun showPasswordCreated()
}
