/*
 * Declares the form-encoded Retrofit POST that requests an email change to new_email, sending only
 * the client uuid header and an optional password field.
 */
package com.pelsaza.changeemail.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface EmailChangeEndpoint {

    @FormUrlEncoded
    @POST("users/{user_uuid}/emailchange/request")
    suspend fun changeEmail(
        @Path("user_uuid") userUuid: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Field("new_email") newEmail: String,
        @Field("password") password: String?,
    ): Response<ResponseBody>
}
