/*
 * Declares the Retrofit coverage endpoints, each taking the same three signed headers from
 * NetworkDelegate. Paths are relative to the service's base url, and braced placeholders are
 * filled from @Path arguments. Methods returning Observable<Response<...>> hand back the whole
 * Response, so the status and error body stay visible to the caller. deleteCoverage returns
 * Completable, so only completion or failure comes back.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTOList
import com.pelsaza.lib.swagger.lir.v3.models.CoverageRequestDTO
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LirCoverageEndpoint {

    /**
     * Creates a coverage from the JSON body; tile and group nodes both use it and differ only in
     * the body's fields.
     */
    @POST("insurance/coverage")
    fun postCoverage(
        @Header("tile_client_uuid") clientUuidHeader: String,
        @Header("tile_request_timestamp") requestTimestampHeader: String,
        @Header("tile_request_signature") requestSignatureHeader: String?,
        @Body coverageDataRequest: CoverageRequestDTO
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>>

    /**
     * Submits an existing coverage; the impl's deleteCoverage2 calls this.
     */
    @POST("insurance/coverage/{coverage_uuid}/submit")
    fun postCoverageSubmit(
        @Header("tile_client_uuid") clientUuidHeader: String,
        @Header("tile_request_timestamp") requestTimestampHeader: String,
        @Header("tile_request_signature") requestSignatureHeader: String?,
        @Path("coverage_uuid") coverageUuid: String
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>>

    @PUT("insurance/coverage/{coverage_uuid}")
    fun putCoverage(
        @Header("tile_client_uuid") clientUuidHeader: String,
        @Header("tile_request_timestamp") requestTimestampHeader: String,
        @Header("tile_request_signature") requestSignatureHeader: String?,
        @Path("coverage_uuid") coverageUuid: String?,
        @Body coverageDataRequest: CoverageRequestDTO
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>>

    /**
     * lastModified defaults to 0 and the impl omits it, so its requests send
     * last_modified_timestamp=0.
     */
    @GET("insurance/coverage/tile/{tile_id}")
    fun getCoverageList(
        @Header("tile_client_uuid") clientUuidHeader: String,
        @Header("tile_request_timestamp") requestTimestampHeader: String,
        @Header("tile_request_signature") requestSignatureHeader: String?,
        @Path("tile_id") tile: String,
        @Query("last_modified_timestamp") lastModified: Long = 0L
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTOList>>

    /**
     * Same query default as getCoverageList; the adapter calls this for group nodes.
     */
    @GET("insurance/coverage/group/{group_uuid}")
    fun getCoverageListForGroup(
        @Header("tile_client_uuid") clientUuidHeader: String,
        @Header("tile_request_timestamp") requestTimestampHeader: String,
        @Header("tile_request_signature") requestSignatureHeader: String?,
        @Path("group_uuid") groupId: String,
        @Query("last_modified_timestamp") lastModified: Long = 0L
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTOList>>

    @DELETE("insurance/coverage/{coverage_uuid}")
    fun deleteCoverage(
        @Header("tile_client_uuid") clientUuidHeader: String,
        @Header("tile_request_timestamp") requestTimestampHeader: String,
        @Header("tile_request_signature") requestSignatureHeader: String?,
        @Path("coverage_uuid") coverageUuid: String
    ): Completable
}
