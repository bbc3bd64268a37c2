/*
 * Gson body of tiles/tile_states, mapping the JSON "result" array to results.
 */
package com.garnoto.tile.locationhistory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TileStatesResponse(
    @SerializedName("result") val results: List<TileStateResult>
)
