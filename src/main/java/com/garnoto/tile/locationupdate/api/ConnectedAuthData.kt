/*
 * Gson request model for connection-based tile data; rssi is never NaN-checked here, and the three
 * random/response strings may be null.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConnectedAuthData(
    @SerializedName("tile_uuid")
    val tileId: String,
    @SerializedName("rssi")
    val rssi: Float,
    @SerializedName("rand_a")
    val randA: String?,
    @SerializedName("rand_t")
    val randT: String?,
    @SerializedName("sres_t")
    val sresT: String?
)
