package com.garnoto.tile.connect

import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.repeatAfterTimeout
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val connectionPrioritiesClassName = ConnectionPriorities::class.java.name

/*
Ranks the connectable tiles' devices by priority, then by their UI index.
 */
class ConnectionPriorities(
    private val connectableTiles: ConnectableTiles,
    private val tileDeviceDb: TileDeviceDb,
    private val dateProvider: TileClock,
    private val tileSchedulers: TileSchedulers,
    private val bleControlStatusManager: BleControlStatusManager,
    private val proximityMeterFeatureManager: ProximityMeterFeatureManager,
    private val partnerScannedDevicesCache: PartnerScannedDevicesCache
) {

    /**
     * While scanning for activation, an empty list is emitted so no tile is ranked for connection.
     */
    fun observeConnectionPriorities(): Observable<List<ConnectionPriority>> =
        bleControlStatusManager.observeScanningForActivation()
            .switchMap { isScanningForActivation ->
                if (isScanningForActivation) Observable.just(emptyList()) else observeTilesForConnectionPriorities()
            }
            .distinctUntilChanged()
            .doOnNext {
                Timber.i(it.toString())
            }

    private fun observeTilesForConnectionPriorities(): Observable<List<ConnectionPriority>> =
        connectableTiles.observeConnectableTiles()
            .switchMap { list ->
                // With every Tile forced non-connectable, none is ranked.
                if (proximityMeterFeatureManager.getBoolean("force_all_tiles_non_connectable")) {
                    return@switchMap Observable.just(emptyList<ConnectionPriority>())
                }
                val connectableTileIds = list.map { it.tileId }
                // If two tiles share a tileId, the later one in the list wins.
                val connectableTilesMap = list.associateBy { it.tileId }

                tileDeviceDb.observeConnectableTileDevices(connectableTileIds)
                    .map { tileDevices ->
                        tileDevices.filter { tileDevice ->
                            val tileId = tileDevice.tileId
                            tileDevice.connectionPolicy != ConnectionPolicy.NEVER
                                    && (tileId == null || partnerScannedDevicesCache.isAllowed(tileId))
                        }
                    }
                    // The list is emitted again once the oldest unconnected device ages out of
                    // the time window, so it is dropped below. With a 30000 ms window and a device
                    // seen 20000 ms ago, the timeout is 10000 ms.
                    .repeatAfterTimeout(
                        timeUnit = TimeUnit.MILLISECONDS,
                        scheduler = tileSchedulers.computation2()
                    ) { tileDevices ->
                        val now = dateProvider.currentTimeMillis()
                        tileDevices
                            .filter { isPriorityDevice(it, now) }
                            .filterNot { it.connected }
                            .minByOrNull { it.lastSeenTimestamp }
                            ?.let { CONNECTION_TIME_WINDOW_MS - (now - it.lastSeenTimestamp) }
                            ?: CONNECTION_TIME_WINDOW_MS
                    }
                    // Drop devices that are neither connected nor seen within the time window
                    .map { tileDevices ->
                        val now = dateProvider.currentTimeMillis()
                        tileDevices
                            .filter { isPriorityDevice(it, now) }
                            .mapNotNull { tileDevice ->
                                // A device with no matching connectable tile is not ranked. A null
                                // connection state is treated as DISCONNECTED.
                                val connectableTile = connectableTilesMap[tileDevice.tileId]
                                    ?: return@mapNotNull null
                                ConnectionPriority(
                                    tileDevice.macAddress,
                                    tileDevice.tileId,
                                    tileDevice.connectionState ?: ConnectionState.DISCONNECTED,
                                    connectableTile.connectPriority,
                                    connectableTile.uiIndex
                                )
                            }
                            .sortedWith(compareBy({ it.connectPriority.ordinal }, { it.uiIndex }))
                    }
            }

    /**
     * Connected devices always qualify. Otherwise a device must have been seen strictly less than
     * the time window ago, so one seen exactly at the window's edge is dropped.
     */
    private fun isPriorityDevice(tileDevice: TileDevice, now: Long) =
        tileDevice.connected || now - tileDevice.lastSeenTimestamp < CONNECTION_TIME_WINDOW_MS

    companion object {
        /**
         * How long after it was last seen a device that is not connected is still ranked.
         */
        private const val CONNECTION_TIME_WINDOW_MS = 30000L
    }
}
