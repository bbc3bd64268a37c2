/*
 * Declares the form-encoded Retrofit POST that confirms a pending email change with a confirmation
 * code, an optional password and signed headers.
 */
package com.pelsaza.changeemail.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ConfirmEmailEndpoint {

    @FormUrlEncoded
    @POST("users/{user_uuid}/emailchange/confirmation")
    suspend fun confirmEmail(
        @Path("user_uuid") userUuid: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Field("confirmation_code") code: String,
        @Field("password") password: String?,
    ): Response<ResponseBody>
}
