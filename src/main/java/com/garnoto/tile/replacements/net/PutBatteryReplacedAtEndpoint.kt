/*
 * Retrofit PUT that updates a tile's metadata. The tileUuid argument fills the {tileUuid} path
 * segment, the signing headers are sent with it, and the body object is serialized to JSON.
 */
package com.garnoto.tile.replacements.net

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface PutBatteryReplacedAtEndpoint {
    @PUT("tiles/{tileUuid}/metadata")
    fun putBatteryReplacedAt(
        @Path("tileUuid") tileUuid: String,
        @Header("tile_client_uuid") clientUuid: String,
        @Header("tile_request_timestamp") timestamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Body batteryReplacedAt: PutBatteryReplaceAtData
    ): Single<PutBatteryReplacedAtResponse>
}
