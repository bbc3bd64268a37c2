/*
 * Declares the Retrofit PUT that uploads a user's key pair, with client id, timestamp and
 * signature passed as headers.
 */
package com.pelsaza.auth.api

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface PutKeyEndpoint {
    /**
     * Returns a Completable, so success yields no body, only completion, and any HTTP or network
     * failure arrives as an error.
     */
    @PUT("users/v2/{userId}/keys")
    fun postKeys(
        @Path(value = "userId") userId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body request: KeyPairRequest
    ): Completable
}
