/*
 * Click action that reports the learn more link to ProtectLegalPresenter.onLinkClicked.
 */
package com.garnoto.tile.premium.protect

class ProtectLegalLearnMoreAction(private val presenter: ProtectLegalPresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.onLinkClicked("learn_more")
    }
}
