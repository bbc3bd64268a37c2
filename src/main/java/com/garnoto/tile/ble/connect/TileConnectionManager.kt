/*
 * Keeps BLE connections in line with a ranked list of Tiles that arrives every 30 seconds. On app
 * start, if there is an adapter and the feature is enabled, it subscribes on the main scheduler.
 * Each emission first drops DISCONNECTED callbacks from the map and pairs every priority with its
 * remaining callback, or with null. It then disconnects active callbacks whose address left the
 * list and active callbacks ranked at index 5 or later. Finally it connects the top five entries
 * that have no callback. callbacksByAddress is read and written only downstream of
 * observeOn(main).
 */
package com.garnoto.tile.ble.connect

import android.bluetooth.BluetoothAdapter
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.BaseBleGattCallback
import com.garnoto.tile.ble.TileBleGattCallback
import com.pelsaza.android.log.TLog
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.mapList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Starts, maintains and stops BLE connections based on input of [ConnectionPriorities]
 */
class TileConnectionManager(
    private val connectionLogicFeatureManager: ConnectionLogicFeatureManager,
    private val connectionPriorities: ConnectionPriorities,
    private val tileConnectionClient: TileConnectionClient,
    private val bluetoothAdapter: BluetoothAdapter?,
    private val tileSchedulers: TileSchedulers
) : AppLifecycleObject {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Keyed by MAC address. Entries are added only when connectTile returns a callback and removed
     * only when the cleanup step sees them DISCONNECTED.
     */
    private val callbacksByAddress = mutableMapOf<String, TileBleGattCallback>()

    override fun onAppStart() {
        // A null adapter means nothing is subscribed, so no connections are ever managed.
        val adapter = bluetoothAdapter
            ?: return

        if (!connectionLogicFeatureManager.isEnabled) {
            return
        }

        // Cleanup runs before pairing so that a Tile whose connection dropped gets a null partner
        // and is reconnected if it is still in the top five.
        connectionPriorities
            .observeConnectionPriorities(intervalMs = 30000)
            .observeOn(tileSchedulers.main())
            .doOnNext {
                // Remove disconnected callbacks
                callbacksByAddress.values
                    .filter {
                        it.gattMode == BaseBleGattCallback.BleGattMode.DISCONNECTED
                    }
                    .forEach {
                        TLog.i(TAG, "[tid=${it.tileId}] CLEAN UP: already disconnected: macAddress=${it.address}")
                        // filter builds a separate list, so removing entries from the map here
                        // does not disturb the iteration.
                        callbacksByAddress.remove(it.address)
                    }
            }
            .mapList {
                // Each element becomes a pair of the priority and its existing callback, or null
                // when none is tracked.
                it to callbacksByAddress[it.macAddress]
            }
            .subscribe { priorities ->
                fun disconnect(callback: TileBleGattCallback?) {
                    if (callback != null) {
                        TLog.i(TAG, "[tid=${callback.tileId}] DISCONNECT: macAddress=${callback.address} tileId=${callback.tileId}")
                        // The callback stays in the map after this call; it is removed by the
                        // cleanup step of a later emission once it reports DISCONNECTED.
                        callback.disconnect(false)
                    }
                }

                fun connect(priority: ConnectionPriority) {
                    TLog.i(TAG, "[tid=${priority.tileId}] CONNECT: macAddress=${priority.macAddress} tileId=${priority.tileId}")
                    tileConnectionClient
                        .connectTile(adapter.getRemoteDevice(priority.macAddress), priority.tileId)
                        ?.also {
                            // A null result, for example from missing BLE access, leaves no entry,
                            // so the same Tile is attempted again on the next emission.
                            callbacksByAddress[it.address] = it
                        }
                }

                // For all existing active connections
                // Compare to the incoming list of priority tiles
                callbacksByAddress.values
                    .filter { callback ->
                        priorities.map { it.first.macAddress }.none {
                            // A callback whose address is gone from the list is disconnected only
                            // if its mode is one of connectingModes.
                            it == callback.address
                        } && (callback.gattMode in connectingModes)
                    }
                    .forEach {
                        disconnect(it)
                    }

                priorities
                    .filterIndexed { index, (_, callback) ->
                        val mode = callback?.gattMode
                        // Example: with 7 priorities, entries at index 5 and 6 holding a CONNECTED
                        // callback are disconnected, while an entry at index 5 with no callback is
                        // ignored.
                        index >= 5 && mode != null && mode in connectingModes
                    }
                    .forEach { (_, callback) ->
                        disconnect(callback)
                    }

                // A top-five entry that already has a non-null callback is skipped here, because
                // the cleanup step has already dropped disconnected ones.
                priorities
                    .filterIndexed { index, (_, callback) ->
                        index < 5 && callback == null
                    }
                    .forEach {
                        connect(it.first)
                    }
            }
            .addTo(compositeDisposable)
    }
}

private val TAG = TileConnectionManager::class.java.name

/**
 * These modes count as an active or pending connection; DISCONNECTED is not among them.
 */
private val connectingModes = listOf(
    BaseBleGattCallback.BleGattMode.CONNECTING,
    BaseBleGattCallback.BleGattMode.CONNECTED,
    BaseBleGattCallback.BleGattMode.CONNECTED_AND_IS_USER_TILE,
    BaseBleGattCallback.BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED
)
