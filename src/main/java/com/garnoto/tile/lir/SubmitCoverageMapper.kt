package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO

/**
 * LirCoverageSubmitResult keeps submitted coverage apart from start and update results.
 */
internal object SubmitCoverageMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as ApiCallResponseWithInsuranceCoverageDTO

        return LirRequestResult.LirCoverageSubmitResult(value.result)
    }
}
