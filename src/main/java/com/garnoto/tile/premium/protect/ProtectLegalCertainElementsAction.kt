/*
 * Click action that reports the certain elements link to ProtectLegalPresenter.onLinkClicked.
 */
package com.garnoto.tile.premium.protect

class ProtectLegalCertainElementsAction(private val presenter: ProtectLegalPresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.onLinkClicked("certain_elements")
    }
}
