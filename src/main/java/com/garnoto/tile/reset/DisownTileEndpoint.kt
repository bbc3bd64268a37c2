/*
 * Retrofit DELETE on tiles/{tileUuid} that disowns a tile, with client id, timestamp and signature
 * headers and a status query.
 */
package com.garnoto.tile.reset

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DisownTileEndpoint {
    @DELETE("tiles/{tileUuid}")
    fun disownTile(
        @Path("tileUuid") tileUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Query("status") status: String
    ): Call<DisownTileResponse>

    /**
     * Empty response type, kept so code shrinking does not remove or rename it.
     */
    @Keep
    class DisownTileResponse
}
