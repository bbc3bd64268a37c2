/*
 * Retrofit interface for reading and updating the insurance terms-of-service state. Both calls
 * send the same three headers: client id, request timestamp and request signature. Each returns a
 * Single of the raw Response, so callers can check the HTTP status as well as the body.
 */
package com.garnoto.tile.lir.net

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface LirInsuranceTosEndpoint {

    @GET("insurance/tos")
    fun getInsuranceTos(
        @Header("tile_client_uuid") clientUuid: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<Response<ApiCallResponseWithGetInsuranceTosDTO>>

    /**
     * Sends an InsuranceTosRequestDTO body and gets back the same response type that the GET
     * returns.
     */
    @PUT("insurance/tos")
    fun putInsuranceTos(
        @Header("tile_client_uuid") clientUuid: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body insuranceTosRequest: InsuranceTosRequestDTO
    ): Single<Response<ApiCallResponseWithGetInsuranceTosDTO>>
}
