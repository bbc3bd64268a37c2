package com.garnoto.tile.locationhistory.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface TileStatesEndpoint {

    /**
     * The latest state (last location and mark-as-lost) of each of the user's Tiles.
     */
    @GET("tiles/tile_states")
    fun getTileStates(
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") headerTimeStamp: String,
    ): Single<TileStatesResponse>
}
