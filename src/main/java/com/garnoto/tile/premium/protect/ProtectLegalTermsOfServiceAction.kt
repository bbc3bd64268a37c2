/*
 * Click action that reports the terms of service link to ProtectLegalPresenter.onLinkClicked.
 */
package com.garnoto.tile.premium.protect

class ProtectLegalTermsOfServiceAction(private val presenter: ProtectLegalPresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.onLinkClicked("terms_of_service")
    }
}
