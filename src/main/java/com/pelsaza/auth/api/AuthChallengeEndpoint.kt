/*
 * Declares the Retrofit POST that sends an email and validation code for a client and returns a
 * public key, an encrypted private key and an encrypted session token.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.TileApiResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthChallengeEndpoint {
    /**
     * clientId fills the URL path while headerClientId goes in its own header; the Single emits
     * one wrapped response or an error.
     */
    @POST("clients/v2/{client_id}/auth_challenge")
    fun authChallenge(
        @Path(value = "client_id") clientId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body requestBody: AuthChallengeRequest
    ): Single<TileApiResponse<AuthChallengeResponse>>
}
