/*
 * Declares the Retrofit GET that fetches a user's hash resource, with client id, timestamp and
 * signature passed as headers.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.TileApiResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface GetHashEndpoint {
    /**
     * registerClient sends no body; userId fills the path, and the Single emits one wrapped
     * HashResponse or an error.
     */
    @GET("users/v2/{userId}/hash")
    fun registerClient(
        @Path(value = "userId") userId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String
    ): Single<TileApiResponse<HashResponse>>
}
