/*
 * Declares the claim operations: create, submit, list for one node, and delete. Each returns an
 * Observable of the raw Retrofit Response, so callers inspect status codes and bodies themselves.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTOList
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO
import io.reactivex.Observable
import retrofit2.Response

interface LirClaimApi {

    fun deleteClaim2(claimId: String?): Observable<Response<Unit>>

    /**
     * The implementation always sends a last-modified timestamp of 0 for this list; callers cannot
     * choose another value.
     */
    fun getClaimListForTile(
        nodeId: String,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTOList>>

    fun submitClaim(
        claimId: String?,
        submissionDate: Long?,
        claimStatus: ClaimApplicationSubmissionRequestDTO.Status?,
        note: String?,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTO>>

    fun createClaim(
        coverageUuid: String,
        autoRenew: Boolean?,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTO>>
}
