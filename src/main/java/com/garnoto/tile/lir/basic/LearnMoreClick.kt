/*
 * Reports a tap on learn more through the presenter's opt-in analytics event.
 */
package com.garnoto.tile.lir.basic

internal class LearnMoreClick(private val presenter: BasicLegalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.logBasicDcsEvent("learn_more")
    }
}
