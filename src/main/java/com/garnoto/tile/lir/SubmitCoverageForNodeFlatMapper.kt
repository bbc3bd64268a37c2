package com.garnoto.tile.lir

import io.reactivex.Observable

internal class SubmitCoverageForNodeFlatMapper(
    private val manager: LirManagerImpl
) : (Any?) -> Any? {
    /**
     * Only a coverage result triggers submission; any other value passes through as one emission.
     */
    override fun invoke(value: Any?) =
        if (value is LirRequestResult.LirCoverageResult) {
            manager.submitCoverage(value.coverage.coverageUuid)
        } else {
            Observable.just(value)
        }
}
