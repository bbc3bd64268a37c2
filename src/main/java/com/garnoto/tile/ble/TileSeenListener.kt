/*
 * Declares callbacks for Tile sightings, updates, removals, batches and auth triplets. Because
 * every method has an empty default, an implementer overrides only the events it needs. Each call
 * carries a different mix of MAC address, tile id, timestamp, name and RSSI.
 */
package com.garnoto.tile.ble

/**
 * Callbacks for tile sightings. Every callback has an empty default implementation.
 */
interface TileSeenListener {
    fun onTileSeen(macAddress: String, timestamp: Long) {}
    fun onTileSeenAtTime(timestamp: Long, tileId: String) {}
    fun onTileUpdated(macAddress: String, tileId: String) {}
    fun onTileSeenWithDetails(timestamp: Long, macAddress: String, name: String?) {}
    fun onTileRemoved(macAddress: String) {}
    fun onTileSeenWithRssi(macAddress: String, tileId: String?, rssi: Int) {}
    fun onTilesBatch(batch: ArrayList<*>) {}
    fun onTileSeenWithTimestamp(tileId: String, macAddress: String, timestamp: Long) {}
    fun onAuthTripletSeen(
        macAddress: String,
        tileId: String?,
        randA: String?,
        randT: String?,
        sresT: String?,
        timestamp: Long
    ) {}
}
