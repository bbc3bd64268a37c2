/*
 * Listens for tile device updates and passes each device's tile id and last-seen timestamp to the
 * node cache. The listener is registered during app initialization.
 */
package com.garnoto.tile.tiles

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.tiledevice.TileDeviceListener
import com.garnoto.tile.tiledevice.TileDeviceNotifier
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.TileDevice

class TileSeenManager(
    private val nodeCache: NodeCache,
    private val tileDeviceNotifier: TileDeviceNotifier
) : AppLifecycleObject {

    private val tileDeviceListener = object : TileDeviceListener {
        override fun onTileDevicesUpdated(tileDevices: List<TileDevice>) {
            tileDevices.forEach {
                // Devices with a null tile id are skipped, so the cache receives nothing for them.
                it.tileId?.let { tileIdString ->
                    nodeCache.setLastTimeConnectionEventOccurred(tileIdString, it.lastSeenTimestamp)
                }
            }
        }
    }

    /**
     * The cache receives no updates before this registration runs.
     */
    override fun onAppInitialize() {
        tileDeviceNotifier.addListener(tileDeviceListener)
    }
}
