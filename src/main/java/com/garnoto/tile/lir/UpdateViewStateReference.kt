/*
 * Adapts the presenter's updateViewStateFromLirResult into a function value, so it can be handed
 * over wherever a callback taking a LirRequestResult is expected.
 */
package com.garnoto.tile.lir

import kotlin.jvm.functions.Function1

/**
 * Function for Handling Result Reference
 */
class UpdateViewStateReference(
    private val presenter: LirCoverageDetailsPresenter
) : Function1<LirRequestResult, Unit> {

    override fun invoke(requestResult: LirRequestResult) {
        presenter.updateViewStateFromLirResult(requestResult)
    }
}
