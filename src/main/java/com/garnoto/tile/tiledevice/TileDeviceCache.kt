/*
 * Keeps an in-memory copy of the tile devices stored in the database, indexed by MAC address and
 * by Tile id, and offers a per-Tile flow of connection-state changes. Nothing is filled in until
 * onAppStart subscribes, so before the first emission both maps are empty, loaded is false and
 * lookups return null. Each emission replaces both maps and the flow value together.
 */
package com.garnoto.tile.tiledevice

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.TileDevice
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class TileDeviceCache(private val tileDeviceDb: TileDeviceDb) : AppLifecycleObject {
    val compositeDisposable = CompositeDisposable()

    var loaded = false
    var devicesByMacAddress: Map<String, TileDevice> = emptyMap()
    var devicesByTileId: Map<String, TileDevice> = emptyMap()
    private val tileDevicesFlow = MutableStateFlow<List<TileDevice>>(listOf())

    /**
     * Lists with no device for this tileId are skipped, and a device is emitted only when its
     * connectionState differs from the last one emitted.
     */
    fun connectionStateChangedFlow(tileId: String): Flow<TileDevice> = tileDevicesFlow
        .mapNotNull { tileDevices ->
            tileDevices.firstOrNull { it.tileId == tileId }
        }
        .distinctUntilChanged { old, new ->
            old.connectionState == new.connectionState
        }

    // Looks up by MAC address first, then falls back to the Tile id.
    fun findTileDevice(macAddress: String?, tileId: String?): TileDevice? =
        macAddress?.let { devicesByMacAddress[it] } ?: tileId?.let { devicesByTileId[it] }

    override fun onAppStart() {
        compositeDisposable.add(tileDeviceDb.getAllTileDevicesObservable().subscribe {
            devicesByMacAddress = it.associateBy { it.macAddress }
            // Devices with a null tileId are indexed by MAC address only; if two devices share a
            // key, associateBy keeps the later one.
            devicesByTileId = it.filter { it.tileId != null }.associateBy { it.tileId!! }
            loaded = true

            tileDevicesFlow.value = it
        })
    }
}
