package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTO

/**
 * Any input other than this DTO throws ClassCastException.
 */
internal object StartClaimMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as ApiCallResponseWithInsuranceClaimApplicationDTO

        return LirRequestResult.LirClaimResult(value.result)
    }
}
