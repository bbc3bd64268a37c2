/*
 * Decides whether a tile counts as non-connectable: a feature flag forces every tile to be,
 * otherwise the cached device's connection policy must be NEVER.
 */
package com.garnoto.tile.tiles

import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.pelsaza.android.data.table.ConnectionPolicy
import javax.inject.Inject

class NonConnectableTileHelper @Inject constructor(
    val tileDeviceCache: TileDeviceCache,
    val proximityMeterFeatureManager: ProximityMeterFeatureManager
) {
    fun isNonConnectable(tileId: String): Boolean {
        if (proximityMeterFeatureManager.getBoolean(
                "force_all_tiles_non_connectable"
            )
        ) {
            return true
        }
        // An id with no cached device counts as connectable.
        val tileDevice = tileDeviceCache.findTileDevice(null, tileId) ?: return false
        return tileDevice.connectionPolicy == ConnectionPolicy.NEVER
    }
}
