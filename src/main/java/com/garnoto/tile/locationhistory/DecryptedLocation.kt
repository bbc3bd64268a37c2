/*
 * Holds one Tile location as plain values behind LocalTileLocation. As a data class, instances
 * with equal fields are equal and hash alike, so equal copies count as one element in a set.
 */
package com.garnoto.tile.locationhistory

import com.pelsaza.android.data.table.AnomalyCheckState
import com.pelsaza.android.data.table.LocalTileLocation

data class DecryptedLocation(
    override val latitude: Double,
    override val longitude: Double,
    override val accuracy: Float,
    override val source: Int,
    override val serverLastModifiedTs: Long,
    override val anomalyCheckState: AnomalyCheckState?,
    override val tileId: String,
    override val clientId: String?,
    override val startTimestamp: Long,
    override val endTimestamp: Long
) : LocalTileLocation
