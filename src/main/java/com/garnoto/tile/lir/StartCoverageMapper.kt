package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO

/**
 * Unwraps the started coverage; other input types throw ClassCastException.
 */
internal object StartCoverageMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as ApiCallResponseWithInsuranceCoverageDTO

        return LirRequestResult.LirCoverageResult(value.result)
    }
}
