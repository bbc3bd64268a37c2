/*
 * Extracts the insurance coverage array from a Retrofit response body. It throws HttpException for
 * that response when the body or its result is null, and the status code is not checked.
 */
package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTOList
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import retrofit2.HttpException
import retrofit2.Response

private object CoverageListResponseMapper : (Response<*>) -> Array<InsuranceCoverageDTO> {
    override fun invoke(response: Response<*>): Array<InsuranceCoverageDTO> {
        return (response.body() as ApiCallResponseWithInsuranceCoverageDTOList?)
            ?.result
            ?: throw HttpException(response)
    }
}
