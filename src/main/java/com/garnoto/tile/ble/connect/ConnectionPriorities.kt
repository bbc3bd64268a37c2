/*
 * Builds a ranked list of BLE devices to connect to, from the tiles reported as connectable and
 * their stored devices. While scanning for activation is reported, the result is an empty list.
 * Otherwise the device database is queried for those tiles, devices with policy NEVER are dropped,
 * and only devices that are connected or were seen within timeWindow milliseconds are kept.
 * repeatAfterTimeout is given the time left until the next unconnected device leaves the window.
 * Each remaining device becomes a ConnectionPriority, sorted by tile priority and then by UI
 * index.
 */
package com.garnoto.tile.ble.connect

import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.log.TLog
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.filterItems
import com.pelsaza.utils.rx.repeatAfterTimeout
import com.garnoto.tile.ble.BleControlStatusManager
import com.pelsaza.android.data.db.TileDeviceDb
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

private val TAG = ConnectionPriorities::class.java.name

/*
Ranks the connectable tiles' devices by priority, then by their UI index.
 */
class ConnectionPriorities(
    private val connectableTiles: ConnectableTiles,
    private val tileDeviceDb: TileDeviceDb,
    private val dateProvider: DateProvider,
    private val tileSchedulers: TileSchedulers,
    private val bleControlStatusManager: BleControlStatusManager
) {

    /**
     * timeWindow is in milliseconds, since it is subtracted from dateProvider's current time in
     * millis.
     */
    fun observeConnectionPriorities(timeWindow: Long): Observable<List<ConnectionPriority>> =
        bleControlStatusManager.observeScanningForActivation()
            .p0 { isScanningForActivation ->
                if (isScanningForActivation) Observable.just(emptyList()) else observeTilesForConnectionPriorities(timeWindow)
            }

    private fun observeTilesForConnectionPriorities(timeWindow: Long): Observable<List<ConnectionPriority>> =
        connectableTiles.observeConnectableTiles()
            .p0 { list ->
                val connectableTileIds = list.map { it.tileId }
                // Lookup from tile id to tile, used for each device's priority and uiIndex; if a
                // tile id appears twice, associateBy keeps the last tile.
                val connectableTilesMap = list.associateBy { it.tileId }

                // The freshness filter runs before and after the timeout step. After a timer
                // fires, the same list is checked again against the new time, so devices that have
                // aged out are removed. Example: timeWindow 60000, and the oldest unconnected
                // device was seen 45000 ms ago, so the selector returns 15000, the moment it
                // leaves the window. The selector returns null when every kept device is connected
                // or none remain.
                tileDeviceDb.observeConnectableTileDevices(
                    connectableTileIds,
                    dateProvider.currentTimeMillis() - timeWindow
                )
                    .filterItems { it.connectionPolicy != ConnectionPolicy.NEVER }
                    .filterItems { tileDevice ->
                        isPriorityDevice(tileDevice, dateProvider.currentTimeMillis(), timeWindow)
                    }
                    .repeatAfterTimeout(
                        timeUnit = TimeUnit.MILLISECONDS,
                        scheduler = tileSchedulers.computation(),
                        resetTimeoutSelector = { tileDevices ->
                            val now = dateProvider.currentTimeMillis()

                            tileDevices
                                .filter { isPriorityDevice(it, now, timeWindow) }
                                .filterNot { it.connected }
                                .minByOrNull { it.lastSeenTimestamp }
                                ?.let { timeWindow - (now - it.lastSeenTimestamp) }
                        }
                    )
                    // Drop devices that are neither connected nor seen within the time window
                    .filterItems { tileDevice ->
                        isPriorityDevice(tileDevice, dateProvider.currentTimeMillis(), timeWindow)
                    }
                    .z()
                    .W { tileDevices ->
                        tileDevices
                            .map { tileDevice ->
                                val connectableTile = connectableTilesMap[tileDevice.tileId]
                                // A device whose tile is missing from the map gets Int.MAX_VALUE
                                // for priority and uiIndex, so it sorts last. A null connection
                                // state counts as DISCONNECTED.
                                ConnectionPriority(
                                    tileDevice.macAddress,
                                    tileDevice.tileId,
                                    tileDevice.connectionState ?: ConnectionState.DISCONNECTED,
                                    connectableTile?.priority ?: Int.MAX_VALUE,
                                    connectableTile?.uiIndex ?: Int.MAX_VALUE
                                )
                            }
                            .sortedWith(compareBy({ it.priority }, { it.uiIndex }))
                    }
            }
            .z()
            .E {
                TLog.i(TAG, it.toString())
            }

    /**
     * A connected device passes at any age. For others the test is strict: with timeWindow 60000,
     * a device seen exactly 60000 ms ago is excluded.
     */
    private fun isPriorityDevice(tileDevice: TileDevice, now: Long, timeWindow: Long) =
        tileDevice.connected || now - tileDevice.lastSeenTimestamp < timeWindow
}
