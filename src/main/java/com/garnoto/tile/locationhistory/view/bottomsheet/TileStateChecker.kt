package com.garnoto.tile.locationhistory.view.bottomsheet

import com.garnoto.tile.tiledevice.TileDeviceCache
import com.pelsaza.android.data.table.Tile

/**
 * Tells whether a tile is connected right now: a device of the tile in the device cache reports
 * connected (the check HistoryAdapterV1 makes for its connected row). No tile is not connected.
 */
class TileStateChecker(private val tileDeviceCache: TileDeviceCache) {
    fun isConnected(tile: Tile?): Boolean =
        tile != null && tileDeviceCache.findTileDevice(null, tile.id)?.connected == true
}
