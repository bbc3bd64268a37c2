/*
 * Declares the Retrofit POST that cancels a user's pending email change, sending the client uuid,
 * request timestamp and signature as headers.
 */
package com.pelsaza.changeemail.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CancelEmailChangeEndpoint {

    @POST("users/{user_uuid}/emailchange/cancel")
    suspend fun cancelEmailChange(
        @Path("user_uuid") userUuid: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
    ): Response<ResponseBody>
}
