package com.garnoto.tile.locationupdate.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface BatchLocationUpdateEndpoint {

    /**
     * The client id goes in both the path and the tile_client_uuid header. The timestamp is sent
     * as a string header.
     */
    @POST("clients/{client_id}/batch_location_updates")
    fun postBatchLocationUpdates(
        @Path("client_id") clientId: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") headerTimeStamp: String,
        @Body batchLocationUpdate: BatchLocationUpdate
    ): Call<BatchLocationUpdateResult>
}
