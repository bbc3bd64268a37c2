/*
 * Retrofit declaration of the login call, a form-encoded POST to clients/{clientUuid}/sessions. It
 * sends signed tile_* headers and email and password fields.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.TileApiResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PostSessionsEndpoint {

    /**
     * The path UUID and the header UUID are separate arguments, so callers must fill in both.
     */
    @FormUrlEncoded
    @POST("clients/{clientUuid}/sessions")
    fun logIn(
            @Path("clientUuid") clientId: String,
            @Header("tile_client_uuid") headerClientId: String,
            @Header("tile_request_timestamp") timestamp: String,
            @Header("tile_request_signature") requestSignature: String,
            @Field("email") email: String,
            @Field("password") password: String
    ): Single<TileApiResponse<LogInResponseV1>>

}
