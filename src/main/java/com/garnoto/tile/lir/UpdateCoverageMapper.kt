package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO

internal object UpdateCoverageMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as ApiCallResponseWithInsuranceCoverageDTO

        // Produces LirCoverageResult, the type the node flat mappers react to.
        return LirRequestResult.LirCoverageResult(value.result)
    }
}
