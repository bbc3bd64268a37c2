/*
 * Retrofit interface mapping each method to a claim HTTP route relative to the base URL of the
 * service that creates it. Every method sends the same three headers: client UUID, request
 * timestamp and request signature. LirClaimApiImpl fills these from
 * NetworkDelegate.createHeaderFields. Because each method returns Observable of Response, HTTP
 * error statuses arrive as Response values, while I/O failures still surface through onError.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTOList
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationCreationRequestDTO
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LirClaimEndpoint {

    /**
     * Retrofit rejects a null value for a Path parameter with IllegalArgumentException, so claimId
     * must be present in practice.
     */
    @DELETE("insurance/claim/{claimId}")
    fun deleteClaim(
        @Header("tile_client_uuid") clientUuid: String?,
        @Header("tile_request_timestamp") timestamp: String?,
        @Header("tile_request_signature") requestSignature: String?,
        @Path("claimId") claimId: String?,
    ): Observable<Response<Unit>>

    /**
     * The path holds the tile UUID, and last_modified_timestamp is always appended as a query
     * parameter because the Long is non-null.
     */
    @GET("insurance/claim/tile/{tileUuid}")
    fun getClaimList(
        @Header("tile_client_uuid") clientUuid: String?,
        @Header("tile_request_timestamp") timestamp: String?,
        @Header("tile_request_signature") requestSignature: String?,
        @Path("tileUuid") tileUuid: String,
        @Query("last_modified_timestamp") lastModifiedTimestamp: Long,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTOList>>

    /**
     * This has the same shape as getClaimList, but it is keyed by a group UUID in the path.
     */
    @GET("insurance/claim/group/{groupUuid}")
    fun getClaimListForGroup(
        @Header("tile_client_uuid") clientUuid: String?,
        @Header("tile_request_timestamp") timestamp: String?,
        @Header("tile_request_signature") requestSignature: String?,
        @Path("groupUuid") groupUuid: String,
        @Query("last_modified_timestamp") lastModifiedTimestamp: Long,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTOList>>

    /**
     * This route has no path id; everything that identifies the new claim goes in the JSON body.
     */
    @POST("insurance/claim")
    fun postClaim(
        @Header("tile_client_uuid") clientUuid: String?,
        @Header("tile_request_timestamp") timestamp: String?,
        @Header("tile_request_signature") requestSignature: String?,
        @Body claimDataRequest: ClaimApplicationCreationRequestDTO,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTO>>

    /**
     * The claim UUID goes in the path, and the submission date, status and note go in the body.
     */
    @POST("insurance/claim/{claimUuid}/submit")
    fun postClaimSubmit(
        @Header("tile_client_uuid") clientUuid: String?,
        @Header("tile_request_timestamp") timestamp: String?,
        @Header("tile_request_signature") requestSignature: String?,
        @Path("claimUuid") claimUuid: String?,
        @Body claimDataRequest: ClaimApplicationSubmissionRequestDTO,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTO>>
}
