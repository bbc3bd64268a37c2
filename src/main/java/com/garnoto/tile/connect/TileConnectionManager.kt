/*
 * Keeps BLE GATT connections in step with a stream of connection priorities. After app start, or
 * when the listener reports true, it subscribes to the priorities on a computation scheduler. Each
 * emission first drops callbacks already disconnected or closed, then disconnects tracked tiles
 * missing from the list and connects listed tiles that have no callback. connectionMap, keyed by
 * MAC address, is the state shared by these steps, the listener and the cleanup. The listener is
 * registered only in onAppInitialize.
 */
package com.garnoto.tile.connect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.ble.gatt.BaseBleGattCallback.BleGattMode
import com.garnoto.tile.ble.gatt.TileBleGattCallback
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.mapEach
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class TileConnectionManager(
    private val connectionLogicFeatureManager : ConnectionLogicFeatureManager,
    private val connectionPriorities : ConnectionPriorities,
    private val tileConnectionClient: TileConnectionClient,
    private val bluetoothAdapter: BluetoothAdapter?,
    private val tileSchedulers: TileSchedulers,
    private val bleAccessHelper: BleAccessHelper,
    private val tileDb: TileDb,
    private val tileClock: TileClock,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val bluetoothConnectionChangedManager: BleConnectionChangedManager
) : AppLifecycleObject {

    private val disposables = CompositeDisposable()
    /**
     * One callback per MAC address; entries leave only in the cleanup step, so a disconnected tile
     * stays here until its mode reads DISCONNECTED or GATT_CLOSED.
     */
    private val connectionMap = ConcurrentHashMap<String, TileBleGattCallback>()

    private val bleConnectionChangedListener = object : BleConnectionChangedListener {
        override fun onBleConnectionChanged(isMuted: Boolean) {
            if (isMuted) {
                observeConnectionPriorities()
            } else {
                // Clearing first stops the priority stream, so no new connection starts while
                // every tracked callback is being disconnected.
                disposables.clear()
                connectionMap.forEach { (_, callback) ->
                    callback.disconnectCallback()
                }
            }
        }
    }

    fun observeConnectionPriorities() {
        if (!connectionLogicFeatureManager.isChangeEmailEnabled()) return
        if (!bleAccessHelper.isBluetoothEnabled()) return
        // Drops any earlier subscription, so calls from both app start and the listener never
        // leave two streams running.
        disposables.clear()

        val subscription = connectionPriorities.observeConnectionPriorities()
            .observeOn(tileSchedulers.computation2())
            .doOnNext {
                // Iterates a copy because entries are removed during the loop; quitSafely then
                // stops the removed callback's handler looper.
                connectionMap.values.toList().forEach { callback ->
                    if (
                        callback.getMode() in arrayOf(BleGattMode.DISCONNECTED, BleGattMode.GATT_CLOSED)
                    ) {
                        Timber.d("[mac=${callback.macAddress} tid=${callback.tileId}] Clean up: Already disconnected")
                        val removed = connectionMap.remove(callback.macAddress)
                        removed?.handler?.looper?.quitSafely()
                    }
                }
            }
            .mapEach { priority ->
                val callback = connectionMap[priority.macAddress]
                // Second is null when no callback is tracked for that address.
                Pair(priority, callback)
            }
            .subscribe({ list ->
                val focusConnectOnlyFeatureEnabled =
                    connectionLogicFeatureManager.getBoolean("focus_connect_only_while_focused")
                // For example, with the flag on and a list of A (FOCUS, untracked), B (other
                // priority, untracked) and C (tracked), only A is connected, C is kept and any
                // tracked tile outside the list is disconnected.
                val connectedToAnyFocusTile =
                    focusConnectOnlyFeatureEnabled && list.any { it.first.connectPriority == ConnectPriority.FOCUS }
                val connectPriorityAddressList = list.map { it.first.macAddress }
                val stayConnectSet = connectPriorityAddressList.toSet()
                // Tracked callbacks whose address no longer appears in the list are disconnected
                // but stay in the map until cleanup.
                connectionMap.values.filter { !stayConnectSet.contains(it.macAddress) }.forEach {
                    it.disconnectCallback()
                }
                // Only tiles without a connection; while a focus tile is listed, only focus tiles
                val stateDisconnectList = list.filter { triplePair ->
                    val callback = triplePair.second
                    if (callback == null) {
                        if (connectedToAnyFocusTile) {
                            val priority = triplePair.first
                            priority.connectPriority == ConnectPriority.FOCUS
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                }
                stateDisconnectList.forEach {
                    val priority = it.first
                    // Checked per tile because Bluetooth can be switched off after the
                    // subscription began.
                    if (bleAccessHelper.isBluetoothEnabled()) {
                        val device = bluetoothAdapter?.getRemoteDevice(priority.macAddress)
                        if (device != null) {
                            val tileBleCallback =
                                connect(priority.connectPriority, device, priority.tileId)
                            if (tileBleCallback != null) {
                                // Stored under the callback's own address, so the next emission
                                // treats the tile as tracked and does not connect it again.
                                connectionMap[tileBleCallback.macAddress] = tileBleCallback as TileBleGattCallback
                                // Records when a diagnostics connection was attempted for that
                                // tile.
                                if (ConnectPriority.DIAGNOSTICS == priority.connectPriority && priority.tileId != null) {
                                    val now = tileClock.currentTimeMillis()
                                    tileDb.setLastDiagnosticConnectionAttemptTs(priority.tileId!!, now)
                                }
                            }
                        }
                    }
                }
            }, Functions.ON_ERROR_MISSING)

        disposables.add(subscription)
    }

    private fun connect(
        priority: ConnectPriority,
        device: BluetoothDevice,
        tileId: String?
    ): BaseBleGattCallback? {
        // Only FOCUS gets its own label; every other priority is passed as "NONE".
        val connectPriorityAbbreviation = when (priority) {
            ConnectPriority.FOCUS -> "FOCUS"
            else -> "NONE"
        }
        // The timeout depends on whether the app is open; 30 seconds becomes 30000 ms in the call
        // below.
        val timeoutSeconds = if (appStateTrackerDelegate.isAppOpen()) {
            connectionLogicFeatureManager.getLong("fg_connection_timeout_seconds")
        } else {
            connectionLogicFeatureManager.getLong("bg_connection_timeout_seconds")
        }
        Timber.i("[mac=${device.address} tid=$tileId] Connect: priority=$priority")
        return tileConnectionClient.connectToTile(
            device,
            tileId,
            priority.toString(),
            connectPriorityAbbreviation,
            timeoutSeconds * 1000
        )
    }

    override fun onAppInitialize() {
        bluetoothConnectionChangedManager.addListener(bleConnectionChangedListener)
    }

    override fun onAppStart() {
        observeConnectionPriorities()
    }

    companion object {
        /**
         * Logs the tile and its current mode before disconnecting; used both by the listener and
         * for tiles dropped from the list.
         */
        fun TileBleGattCallback.disconnectCallback() {
            val tileId = tileId
            val currentMode = getMode()
            Timber.i("[mac=$macAddress tid=$tileId] currentMode: $currentMode Disconnect")
            disconnect(0, false)
        }
    }
}
