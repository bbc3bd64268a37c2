/*
 * Pulls the claim application array out of a Retrofit response. A null body or null result becomes
 * an HttpException built from that response, and the status code itself is never checked.
 */
package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTOList
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import retrofit2.HttpException
import retrofit2.Response

private object ClaimsResponseMapper : (Response<*>) -> Array<InsuranceClaimApplicationDTO> {
    override fun invoke(response: Response<*>): Array<InsuranceClaimApplicationDTO> {
        return (response.body() as ApiCallResponseWithInsuranceClaimApplicationDTOList?)
            ?.result
            ?: throw HttpException(response)
    }
}
