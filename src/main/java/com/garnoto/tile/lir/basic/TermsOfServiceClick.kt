/*
 * Reports a tap on terms of service through the presenter's opt-in analytics event.
 */
package com.garnoto.tile.lir.basic

internal class TermsOfServiceClick(private val presenter: BasicLegalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.logBasicDcsEvent("terms_of_service")
    }
}
