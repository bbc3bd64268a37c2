/*
 * Pairs one location fix with the tile records sent with it, under JSON keys record_id, location
 * and tiles.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Update(
    @SerializedName("record_id")
    val id: String,
    @SerializedName("location")
    val location: UpdateLocation,
    @SerializedName("tiles")
    val tileData: List<TileData>
)
