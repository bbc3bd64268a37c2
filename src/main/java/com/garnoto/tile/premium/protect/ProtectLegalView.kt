/*
 * Adds calls to BaseMvpView for opening the legal pages and setting the purchase button's text.
 */
package com.garnoto.tile.premium.protect

import com.garnoto.tile.presenters.BaseMvpView

interface ProtectLegalView : BaseMvpView {
    fun openLearnMore()
    fun setPurchaseButtonText(text: String)
    fun openPrivacyPolicy()
    fun launchTos()
}
