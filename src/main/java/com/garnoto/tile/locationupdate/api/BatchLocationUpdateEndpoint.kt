package com.garnoto.tile.locationupdate.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface BatchLocationUpdateEndpoint {

    /**
     * The client id goes in both the path and the tile_client_uuid header. The timestamp and the
     * request signature are sent as string headers.
     */
    @POST("clients/{client_id}/batch_location_updates")
    fun postBatchLocationUpdates(
        @Path("client_id") clientId: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") headerTimeStamp: String,
        @Header("tile_request_signature") headerSignature: String,
        @Body batchLocationUpdate: BatchLocationUpdate
    ): Call<BatchLocationUpdateResult>
}
