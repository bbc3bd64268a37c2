/*
 * Declares a Retrofit GET call that asks for a user's authorization code, sending client id,
 * request timestamp and signature as headers.
 */
package com.garnoto.tile.replacements.net

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SeamlessLoginEndpoint {

    /**
     * Fetches an authorization code for the given user
     */
    @GET("users/{userUuid}/authorization_code")
    fun getAuthenticationCode(
        @Path("userUuid") userUuid: String,
        @Header("tile_client_uuid") clientUuid: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<AuthenticationCode>
}
