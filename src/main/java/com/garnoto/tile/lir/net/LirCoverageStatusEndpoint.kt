/*
 * Declares the signed GET for coverage status; all three headers are nullable, and Retrofit leaves
 * out any header whose value is null.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithCoverageStatusDTO
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface LirCoverageStatusEndpoint {
    @GET("insurance/coverage/status")
    fun getLirCoverageStatus(
        @Header("tile_client_uuid") clientUuidHeader: String?,
        @Header("tile_request_timestamp") requestTimestampHeader: String?,
        @Header("tile_request_signature") requestSignatureHeader: String?
    ): Observable<Response<ApiCallResponseWithCoverageStatusDTO>>
}
