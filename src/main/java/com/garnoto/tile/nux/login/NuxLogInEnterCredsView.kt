package com.garnoto.tile.nux.login

import android.widget.RelativeLayout
import com.garnoto.tile.nux.shared.NuxAuthView

/**
 * The sign-in credentials screen as NuxLogInEnterCredsPresenter sees it. Members with empty bodies
 * are optional for implementers.
 */
interface NuxLogInEnterCredsView : NuxAuthView {
    fun disableButtons()

    fun enableButtons()

    fun getLoadingLayout(): RelativeLayout

    fun onLogInFailure() {}

    fun onPasswordCreated() {}

    fun showResendConfirmationEmailFailed() {}

    fun showSendConfirmationEmailDialog(email: String)

    fun showNoEmailDialog()

    fun onNoEmailDialogConfirmed() {}

    fun showUnverifiedAccountDialog(email: String)

    fun showCreatePasswordDialog(email: String)

    fun onNavigateBack()
}
