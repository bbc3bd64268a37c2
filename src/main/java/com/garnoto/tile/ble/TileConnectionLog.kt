package com.garnoto.tile.ble

import com.garnoto.tile.structures.ConnectionQueue
import com.garnoto.tile.structures.TileConnectionQueue
import com.pelsaza.android.log.TLog

/**
 * This object provides functions to dump internal connection related objects
 */
object TileConnectionLog {
    /**
     * Dumps the connection queue to logs.
     */
    fun dumpConnectionQueue(queue: ConnectionQueue) {
        dumpItems("ConnectionQueue", queue.toList()) { item -> item.toString() }
    }

    /**
     * Dumps the current gatt callbacks to logs.
     */
    fun dumpBaseBleGattCallbackTable(callbacks: List<BaseBleGattCallback>) {
        // Writes one line per callback, closed ones included, so hasClosedGatt shows which GATT
        // connections are already closed.
        dumpItems("BleGattCallbacks", callbacks) { item ->
            "BleGattCallbacks: mac=${item.address}, tileId=${item.tileId}, mode=${item.gattMode}, isUserTile=${item.isUserTile}, hasClosedGatt=${item.isClosed}"
        }
    }

    /**
     * Dumps the current retry map to logs.
     */
    fun dumpRetryMap(retryList: List<TileConnectionQueue.DeviceSignalInfo>) {
        dumpItems("RetryMap", retryList) { item -> item.toString() }
    }

    /**
     * Dumps the current User connected tiles to logs.
     */
    fun dumpUserConnectedTilePriorityQueue(userTiles: Set<TileConnectionQueue.DeviceSignalInfo>) {
        // Lines follow the set's own iteration order.
        dumpItems("UserConnectedTiles", userTiles) { item -> item.toString() }
    }

    /**
     * Dumps a list to logs.
     *
     * @param name - the name of the dump.
     * @param items - the items to dump.
     * @param getItemMessage - map an item to its message to be dumped.
     */
    fun <E> dumpItems(name: String, items: Collection<E>, getItemMessage: (E) -> String) {
        // Start and end markers bracket every dump, so an empty collection still logs two lines.
        // Each line carries the dump name.
        TLog.f("TileConnectionLog", "$name - start dump")
        for (item in items) {
            TLog.f("TileConnectionLog", "$name - ${getItemMessage(item)}")
        }
        TLog.f("TileConnectionLog", "$name - end dump")
    }
}
