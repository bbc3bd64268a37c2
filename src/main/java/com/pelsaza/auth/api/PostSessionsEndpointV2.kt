/*
 * Declares the Retrofit POST that exchanges a session token for a client session and yields the
 * second login response version.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.TileApiResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PostSessionsEndpointV2 {
    /**
     * The session token goes in the JSON body; the clientId path value and the tile_client_uuid
     * header are supplied separately by the caller.
     */
    @POST("clients/v2/{client_id}/sessions")
    fun logIn(
        @Path("client_id") clientId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body requestBody: SessionTokenRequest
    ): Single<TileApiResponse<LogInResponseV2>>
}
