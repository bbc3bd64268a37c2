/*
 * Claim-result callback that hands each result to the presenter's updateViewStateFromLirResult by
 * delegating to a bound method reference.
 */
package com.garnoto.tile.lir.basic

import com.garnoto.tile.lir.LirRequestResult

@Suppress("ClassName")
internal class OnActionReimbursementResultHandler(presenter: LirBasicReimburseMePresenter)
    : ((LirRequestResult) -> Unit) by presenter::updateViewStateFromLirResult
