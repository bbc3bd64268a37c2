package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Tile

/**
 * Connection and ring state held apart from the stored tile. Only these six fields are copied onto
 * it.
 */
internal data class TransientTileData(
    var id: String,
    var isSomeoneElseConnected: Boolean = false,
    var currentlyConnectedClientUuid: String? = null,
    var currentlyConnectedDevice: String? = null,
    var currentlyConnectedEmail: String? = null,
    var lastTimeConnEventOccurred: Long = 0L,
    var tileRingState: Tile.TileRingState = Tile.TileRingState.STOPPED,
) {
    /**
     * Applies the properties of this instance to the given [ObjectBoxTile].
     *
     * @param objectBoxTile The [ObjectBoxTile] to which the properties of this object will be applied.
     * @return The same object after applying the properties.
     */
    fun applyTo(objectBoxTile: ObjectBoxTile): Tile {
        // The id is never copied, so the target keeps its own id whatever this holds.
        objectBoxTile.isSomeoneElseConnected = isSomeoneElseConnected
        objectBoxTile.currentlyConnectedClientUuid = currentlyConnectedClientUuid
        objectBoxTile.currentlyConnectedDevice = currentlyConnectedDevice
        objectBoxTile.currentlyConnectedEmail = currentlyConnectedEmail
        objectBoxTile.lastTimeConnEventOccurred = lastTimeConnEventOccurred
        objectBoxTile.tileRingState = tileRingState
        return objectBoxTile
    }
}
