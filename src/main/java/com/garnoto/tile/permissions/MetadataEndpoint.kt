/*
 * Retrofit PUT for client metadata. The path takes a client id, headers carry uuid, timestamp and
 * signature, and the Completable carries no payload.
 */
package com.garnoto.tile.permissions

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface MetadataEndpoint {
    @PUT("clients/{client_id}/metadata")
    fun putClientMetadata(
        @Path("client_id") clientId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") headerTimestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body body: Any
    ): Completable
}
