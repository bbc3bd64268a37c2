/*
 * Declares the Retrofit GET for one user's coverage eligibility: user_uuid goes in the query, and
 * the client uuid, timestamp and signature go in headers; a null signature leaves that header out.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageEligibilityDTO
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LirCoverageEligibilityEndpoint {
    @GET("insurance/coverage/eligibility")
    fun getCoverageEligibility(
        @Query("user_uuid") userUuid: String,
        @Header("tile_client_uuid") clientUuidHeader: String,
        @Header("tile_request_timestamp") requestTimestampHeader: String,
        @Header("tile_request_signature") requestSignatureHeader: String?
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageEligibilityDTO>>
}
