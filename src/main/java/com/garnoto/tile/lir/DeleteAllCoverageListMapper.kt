/*
 * Converts a Retrofit response's coverage array into a list. It returns null instead of throwing
 * when the body or result is null, and it ignores the HTTP status.
 */
package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTOList
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import retrofit2.Response

private object DeleteAllCoverageListMapper : (Response<*>) -> List<InsuranceCoverageDTO>? {
    override fun invoke(response: Response<*>): List<InsuranceCoverageDTO>? {
        return (response.body() as ApiCallResponseWithInsuranceCoverageDTOList?)
            ?.result
            ?.asList()
    }
}
