package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTO

/**
 * Same unwrap as StartClaimMapper, but tagged as a submit result.
 */
internal object StartClaimSubmitMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as ApiCallResponseWithInsuranceClaimApplicationDTO

        return LirRequestResult.LirClaimSubmitResult(value.result)
    }
}
