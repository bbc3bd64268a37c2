/*
 * Wraps BluetoothDevice.connectGatt for two flows, activation and ordinary Tile connections. Each
 * method checks BLE access, gets a GATT callback from the provider, and registers it with the
 * control status manager. It then posts the real connectGatt call onto the UI handler and returns
 * the callback at once, before that callback holds a GATT object. After connecting, each flow
 * schedules a 15-second check that disconnects the callback if it is still CONNECTING. connectTile
 * also reports the attempt to the trackers and seen-listeners, and can wrap the callback in a
 * logging callback.
 */
package com.garnoto.tile.ble.connect

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCallback
import android.content.Context
import android.os.Handler
import com.garnoto.tile.ble.BaseBleGattCallback
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.TileBleActivateGattCallback
import com.garnoto.tile.ble.TileBleGattCallback
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.responsibilities.TileGattProvider
import com.garnoto.tile.trackers.TileConnectionTracker
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager
import com.pelsaza.android.ble.TileEventPublisher
import com.pelsaza.android.log.TLog
import com.pelsaza.ble.LoggingBleGattCallback
import com.pelsaza.core.time.DateProvider

/**
 * A client abstraction of [BluetoothDevice.connectGatt]
 */
class TileConnectionClient(
    private val context: Context,
    private val dateProvider: DateProvider,
    private val bleAccessHelper: BleAccessHelper,
    private val tileGattProvider: TileGattProvider,
    private val bleConnectionConfigurationFeatureManager: BleConnectionConfigurationFeatureManager,
    private val tileEventPublisher: TileEventPublisher,
    private val tileSeenListeners: TileSeenListeners,
    private val bleControlStatusManager: BleControlStatusManager,
    private val tileConnectionTracker: TileConnectionTracker,
    private val timeToConnectToUserTileTracker: TimeToConnectToUserTileTracker,
    private val uiHandler: Handler
) {

    fun connectForActivation(
        bluetoothDevice: BluetoothDevice
    ): TileBleActivateGattCallback? {
        // Without BLE access no callback is created or registered, and the caller gets null
        // instead.
        if (!bleAccessHelper.hasBleAccess()) {
            return null
        }
        val callback = tileGattProvider.createActivateGattCallback(bluetoothDevice.address, bluetoothDevice.name)

        // The callback is registered before the posted block runs, so the status manager already
        // knows about it while connectGatt is still pending.
        bleControlStatusManager.addActivateGattCallback(callback)

        // This block runs later on the handler's thread, so until setGatt runs, the returned
        // callback has no GATT.
        uiHandler.post {
            TLog.i(TAG, "connectGatt: macAddress=${bluetoothDevice.address}")

            // autoConnect is false and the LE transport is forced.
            val gatt = bluetoothDevice.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            // The callback must hold the GATT so it can disconnect itself later, for example from
            // the timeout below.
            callback.setGatt(gatt)

            tileEventPublisher.publishConnectGatt(dateProvider.currentTimeMillis(), bluetoothDevice.address, null)

            // execute a runnable after a certain amount of time to identify failed connections
            uiHandler.postDelayed(
                {
                    // Only a callback still CONNECTING 15000 ms after connectGatt is torn down;
                    // one that has connected or already dropped is left alone.
                    if (callback.gattMode == BaseBleGattCallback.BleGattMode.CONNECTING) {
                        TLog.i(TAG, "Connection timeout: macAddress=${bluetoothDevice.address}")
                        callback.disconnect(true)
                    }
                }, 15000
            )
        }

        return callback
    }

    /**
     * Attempts to connect to a Tile using [BluetoothDevice.connectGatt]
     */
    fun connectTile(bluetoothDevice: BluetoothDevice, tileId: String?): TileBleGattCallback? {
        val macAddress = bluetoothDevice.address
        // Unlike connectForActivation, the callback is built before the access check, so without
        // access it is created, never registered, and null is returned.
        val callback = tileGattProvider.createGattCallback(bluetoothDevice, macAddress, tileId)
        if (!bleAccessHelper.hasBleAccess()) {
            return null
        }

        // Registered under the MAC address, the same key TileConnectionManager uses for its own
        // map.
        bleControlStatusManager.addGattCallback(macAddress, callback)
        // The tracker gets the monotonic elapsedRealtime clock, while the event published below
        // uses the wall-clock currentTimeMillis.
        tileConnectionTracker.onConnectionAttempt(macAddress, dateProvider.elapsedRealtime())
        timeToConnectToUserTileTracker.startTracking(macAddress, "NONE")
        tileSeenListeners.notifyConnecting(macAddress)

        // Android receives the wrapper when logging is enabled, but setGatt, the timeout and the
        // return value all use the unwrapped callback.
        val wrappedCallback: BluetoothGattCallback = if (bleConnectionConfigurationFeatureManager.isEnableBleCallbackLog) {
            LoggingBleGattCallback(callback)
        } else {
            callback
        }

        uiHandler.post {
            TLog.i(TAG, "[tid=$tileId] connectGatt: macAddress=${bluetoothDevice.address}")

            val gatt = bluetoothDevice.connectGatt(context, false, wrappedCallback, BluetoothDevice.TRANSPORT_LE)
            callback.setGatt(gatt)

            tileEventPublisher.publishConnectGatt(dateProvider.currentTimeMillis(), bluetoothDevice.address, tileId)

            // execute a runnable after a certain amount of time to identify failed connections
            uiHandler.postDelayed(
                {
                    // Same 15-second CONNECTING timeout as the activation flow, checked on the
                    // unwrapped callback.
                    if (callback.gattMode == BaseBleGattCallback.BleGattMode.CONNECTING) {
                        TLog.i(TAG, "[tid=$tileId] Connection timeout: macAddress=${bluetoothDevice.address}")
                        callback.disconnect(true)
                    }
                }, 15000
            )
        }

        return callback
    }
}

private val TAG = TileConnectionClient::class.java.name
