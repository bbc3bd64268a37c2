/*
 * Declares a Retrofit PUT that sends a raw metadata body for a client, with its UUID in both path
 * and header, plus a timestamp and a signature.
 */
package com.garnoto.tile.endpoints

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface PutClientMetadataEndpoint {

    @PUT("clients/{client_uuid}/metadata")
    fun addMetadata(
        @Path("client_uuid") clientUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body metaDataAsJson: RequestBody
    ): Call<Void>

    companion object {
        // Format string for the full URL, filled with the base URL and then the client UUID.
        val ENDPOINT_PATTERN = "%s/clients/%s/metadata"
    }
}
