package com.garnoto.tile.nux.emailconfirmation

import android.widget.RelativeLayout
import com.garnoto.tile.nux.shared.NuxAuthView

/**
 * The change-email screen of the NUX, as NuxLogInChangeEmailPresenter drives it.
 */
interface NuxChangeEmailView : NuxAuthView {
    fun showEmailError()
    fun showPasswordErrorColor()
    fun showPasswordInputError()
    fun onEmailUpdated(updatedEmail: String)
    fun onChangeEmailFailed()
    fun onEmailChanged()
    fun enableButtons()
    fun disableButtons()
    fun getLoadingLayout(): RelativeLayout
}
