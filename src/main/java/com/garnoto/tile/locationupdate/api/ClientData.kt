/*
 * Gson request model that sends only a tile id under the key "tile_uuid".
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClientData(
    @SerializedName("tile_uuid")
    val tileId: String
)
