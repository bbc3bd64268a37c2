/*
 * Click action that reports the service warranty terms link to
 * ProtectLegalPresenter.onLinkClicked.
 */
package com.garnoto.tile.premium.protect

class ProtectLegalServiceWarrantyAction(private val presenter: ProtectLegalPresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.onLinkClicked("service_warranty_terms")
    }
}
