/*
 * Notifies every seen listener of either a tile update or a sighting time, chosen by taskToRun.
 */
package app.ble

import com.garnoto.tile.ble.TileSeenListeners

class TileSeenNotifyTask(
    @JvmField val seenListeners: TileSeenListeners,
    @JvmField val macAddress: String,
    @JvmField val tileId: String?,
    @JvmField val connectionTimestamp: Long,
    @JvmField val taskToRun: Int
) : Runnable {

    override fun run() {
        when (taskToRun) {
            0 -> {
                // Case 0 needs a tile id: a null one throws NullPointerException before any
                // listener is called. Other values of taskToRun use connectionTimestamp instead.
                val tileId = tileId!!
                for (listener in seenListeners.getIterable()) {
                    listener.onTileUpdated(macAddress, tileId)
                }
            }
            else -> {
                for (listener in seenListeners.getIterable()) {
                    listener.onTileSeenAtTime(connectionTimestamp, macAddress)
                }
            }
        }
    }
}
