/*
 * Handles a back click by asking the presenter's navigator to finish with a result.
 */
package com.garnoto.tile.lir.basic

internal class BackClick(
    private val presenter: BasicLegalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.lirNavigator.finishWithResult()
    }
}
