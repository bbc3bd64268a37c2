/*
 * Lists the UI actions ShareNodePresenter uses to drive the share screen: messages, email text,
 * Share button state, contact picker, link chooser and navigation.
 */
package com.garnoto.tile.share

import com.garnoto.tile.presenters.BaseMvpView

interface ShareNodeView : BaseMvpView {

    fun showShareFailed()
    fun showTileShared()
    /**
     * Returns whether the picker was launched. The presenter stores this as its isSharing flag.
     */
    fun openContactPicker(): Boolean
    fun setEmailText(email: String)
    fun showAlreadyShared()
    fun showInvalidEmail()
    fun navigateBack()
    fun showNoInternet()
    fun setShareButtonEnabled(enabled: Boolean)
    fun showCannotShareWithSelf()
    fun showSharedWithInvite()
    fun showShareLinkChooser(email: String, link: String)


}
