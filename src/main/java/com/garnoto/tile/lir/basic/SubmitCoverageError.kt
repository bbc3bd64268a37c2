/*
 * Turns a stream failure into an unspecified LirError that carries the throwable, and routes it
 * through the presenter. Because it is not an HTTP 409, that path hides progress and shows an
 * error.
 */
package com.garnoto.tile.lir.basic

import com.garnoto.tile.lir.LirError
import com.garnoto.tile.lir.LirRequestResult

internal class SubmitCoverageError(
    private val presenter: BasicLegalPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val lirResult = LirRequestResult.Error(LirError.Unspecified("Unable to accept Terms of Service",
                                                                    throwable))
        presenter.updateViewStateFromLirResult(lirResult)
    }
}
