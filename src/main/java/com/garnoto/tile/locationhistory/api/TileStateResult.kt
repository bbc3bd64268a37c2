/*
 * Adapts a server Tile state into a LocalTileLocation by forwarding position, accuracy and time
 * from the nested LocationResult.
 */
package com.garnoto.tile.locationhistory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.AnomalyCheckState
import com.pelsaza.android.data.table.LocalTileLocation

@Keep
data class TileStateResult(
    @SerializedName("tile_id") override val tileId: String,
    val location: LocationResult,
    @SerializedName("mark_as_lost") val markAsLost: MarkAsLostResult
) : LocalTileLocation {
    /**
     * These three have private setters and nothing in this class assigns them, so here they keep
     * their null, 0 and null defaults.
     */
    override var anomalyCheckState: AnomalyCheckState? = null
        private set
    override var serverLastModifiedTs: Long = 0L
        private set
    override var clientId: String? = null
        private set

    override val source: Int = 2
    override val accuracy: Float
        get() = location.horizontalAccuracy
    /**
     * Start and end both return location.timestamp, so each state is a single instant with zero
     * duration.
     */
    override val endTimestamp: Long
        get() = location.timestamp
    override val latitude: Double
        get() = location.latitude
    override val longitude: Double
        get() = location.longitude
    override val startTimestamp: Long
        get() = location.timestamp
}
