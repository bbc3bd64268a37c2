/*
 * Retrofit declaration of the signed multipart POST that registers a tile with its hardware
 * version, plus the response model it is parsed into.
 */
package com.garnoto.tile.tag

import androidx.annotation.Keep
import com.garnoto.tile.api.TileResourceEntry
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface TagEndpoint {
    /**
     * Multipart sends tile_uuid and hw_version as separate form parts, next to the uuid in the
     * path.
     */
    @Multipart
    @POST("tiles/{tileUuid}")
    suspend fun addTag(
        @Path("tileUuid") tileUuid: String,
        @Header("tile_client_uuid") headerClientUuid: String,
        @Header("tile_request_timestamp") timeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Part("tile_uuid") tileId: String,
        @Part("hw_version") hwVersion: String,
    ): Response<TagResponse>

    /**
     * Keep stops shrinking from renaming these fields, whose snake_case names must match the
     * response keys for reflective mapping.
     */
    @Keep
    class TagResponse {
        var result: TileResourceEntry? = null
        var result_code: Int = 0
        var revision: Int = 0
        var timestamp: String? = null
        var version: Int = 0
    }
}
