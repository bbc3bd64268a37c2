/*
 * Describes the Retrofit HTTP interface for the anti-theft endpoints, with paths relative to the
 * base URL of the service the network delegate creates. Every method takes the user uuid as a path
 * segment plus three tile_ headers carrying the client uuid, request timestamp and request
 * signature. Each returns the raw Retrofit Response so callers can inspect the status and error
 * body.
 */
package com.pelsaza.antitheft.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AntiTheftEndpoint {

    /**
     * Reads the current anti-theft status for the user.
     */
    @GET("anti-theft/{userUuid}")
    suspend fun getAntiTheftStatus(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Response<AntiTheftStatusResponse>

    /**
     * Same path as the status read but sent as POST, with the desired AntiTheftStatus serialized
     * into the request body by the configured converter.
     */
    @POST("anti-theft/{userUuid}")
    suspend fun toggleAntiTheftMode(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body antiTheftStatus: AntiTheftStatus
    ): Response<AntiTheftStatusResponse>

    /**
     * A POST with no request body; the reply parses into VerificationDataResponse.
     */
    @POST("user-verification/{userUuid}")
    suspend fun getVerificationData(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Response<VerificationDataResponse>
}
