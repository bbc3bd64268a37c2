/*
 * Passes a fetched email to the presenter's view as a message, showing nothing when the failure
 * flag is true or the view is null.
 */
package com.garnoto.tile.lir

import kotlin.jvm.functions.Function2

class GetUserEmailCallback(
    private val presenter: LirCoverageDetailsPresenter
) : Function2<Boolean, String, Unit> {

    override fun invoke(failure: Boolean, email: String) {
        if (!failure) {
            presenter.view?.showMessage(email)
        }
    }
}
