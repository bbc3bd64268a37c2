/*
 * Sets the presenter's showEmailChange to the inverse of the received flag, then shows the view's
 * progress indicator only when that result is true.
 */
package com.garnoto.tile.lir

import kotlin.jvm.functions.Function1

class EmailChangeConditionsCallback(
    private val presenter: LirCoverageDetailsPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(noEmailChange: Boolean) {
        presenter.showEmailChange = noEmailChange.not()
        // With a null view only the flag is stored and the progress call is skipped.
        presenter.view?.setProgressVisible(presenter.showEmailChange)
    }
}
