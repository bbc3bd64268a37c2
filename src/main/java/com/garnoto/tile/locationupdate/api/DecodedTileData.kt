/*
 * Gson request model for decoded tile data: tile id, Short counter and rssi, with 0f substituted
 * upstream.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DecodedTileData(
    @SerializedName("tile_uuid")
    val tileId: String,
    @SerializedName("counter")
    val counter: Short,
    @SerializedName("rssi")
    val rssi: Float
)
