/*
 * Forwards one tile sighting with its signal strength to every registered seen listener when run.
 */
package app.ble

import com.garnoto.tile.ble.TileSeenListeners

class TileSeenListenersTask(
    @JvmField val seenListeners: TileSeenListeners,
    @JvmField val macAddress: String,
    @JvmField val tileId: String?,
    // accepted but not kept
    seenTimestamp: Long,
    @JvmField val rssi: Int
) : Runnable {
    override fun run() {
        for (listener in seenListeners.getIterable()) {
            listener.onTileSeenWithRssi(macAddress, tileId, rssi)
        }
    }
}
