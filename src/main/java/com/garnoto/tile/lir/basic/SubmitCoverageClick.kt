/*
 * Starts BASE coverage for the presenter's user and, when that yields a coverage, submits it by
 * its uuid. The final result is delivered on the main thread to updateViewStateFromLirResult. Any
 * stream failure is wrapped by SubmitCoverageError into an Error result. The subscription is added
 * to the presenter's disposables.
 */
package com.garnoto.tile.lir.basic

import com.garnoto.tile.lir.LirRequestResult
import com.garnoto.tile.lir.data.LocalCoverageType
import io.reactivex.Observable

internal class SubmitCoverageClick(
    private val presenter: BasicLegalPresenter
) : (LirRequestResult) -> Unit {
    override fun invoke(result: LirRequestResult) {
        // Without a node id nothing is submitted (as the older basic legal presenter did).
        val nodeId = presenter.userId ?: return
        nodeId
            .let {
                val localCoverageType = LocalCoverageType.BASE
                // Only the coverage type, the boolean flag and the user id are supplied; every
                // other argument is null.
                presenter.lirManager.startCoverage(localCoverageType, true, null, it, null, null,
                                                  null, null)
            }
            .flatMap { lirResult ->
                when (lirResult) {
                    is LirRequestResult.LirCoverageResult ->
                        presenter.lirManager.submitCoverage(lirResult.coverage.coverageUuid)
                    else -> Observable.just(lirResult)
                }
            }
            .observeOn(presenter.tileSchedulers.mainThread())
            .subscribe({ res ->
                presenter.updateViewStateFromLirResult(res)
            }, { SubmitCoverageError(presenter)(it) })
            .also(presenter.disposables::add)
    }
}
