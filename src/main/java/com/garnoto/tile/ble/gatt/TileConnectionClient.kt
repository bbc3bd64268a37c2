package com.garnoto.tile.ble.gatt

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import app.ble.TileConnectionTask
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleControlDelegate
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker
import com.pelsaza.android.ble.TileEventPublisher
import com.pelsaza.android.time.TileClock
import dagger.Lazy
import timber.log.Timber

/**
 * A client abstraction of [BluetoothDevice.connectGatt]
 */
class TileConnectionClient(
    val context: Context,
    val timeProvider: TileClock,
    val bleAccessHelper: BleAccessHelper,
    val tileGattProvider: TileGattProvider,
    val tileEventPublisher: TileEventPublisher,
    val tileSeenListeners: TileSeenListeners,
    val bleControlStatusManager: BleControlStatusManager,
    val timeToConnectToUserTileTracker: TimeToConnectToUserTileTracker,
    val handler: Handler,
    val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    val bleControlDelegateLazy: Lazy<out BleControlDelegate>
) {

    /**
     * Returns null, creating and registering nothing, without BLE access. Otherwise the callback
     * is returned before connectGatt runs, so its gatt is set only once the posted task executes.
     */
    fun connectToTile(
        bluetoothDevice: BluetoothDevice,
        tileId: String?,
        priority: String,
        priorityAbbreviation: String,
        timeoutMs: Long
    ): BaseBleGattCallback? {
        if (!bleAccessHelper.canAccessBle()) {
            return null
        }
        val macAddress = bluetoothDevice.address
        val callback = tileGattProvider.createGattCallback(bluetoothDevice, macAddress, tileId)
        bleControlStatusManager.addCallback(macAddress, callback)
        timeToConnectToUserTileTracker.startTracking(macAddress, priorityAbbreviation)
        handler.post(TileConnectionTask(this, macAddress, callback, bluetoothDevice, priority, tileId, timeoutMs))
        return callback
    }

    /**
     * The activation connect of the Tile the activation scan selected: a new activation callback
     * (named as the device) becomes the activation callback, then the link opens on the handler.
     */
    fun connect(bluetoothDevice: BluetoothDevice) {
        val callback = tileGattProvider.createActivateGattCallback(bluetoothDevice.address, bluetoothDevice.name.orEmpty())
        bleControlStatusManager.activateGattCallback = callback
        handler.post { connect(bluetoothDevice, this, callback, timeProvider.currentTimeMillis()) }
    }

    companion object {
        /**
         * Runs on the handler: connects, publishes the attempt, and drops a callback that is still
         * CONNECTING after timeoutMs.
         */
        @JvmStatic
        fun connectGatt(
            client: TileConnectionClient,
            macAddress: String,
            callback: TileBleGattCallback,
            bluetoothDevice: BluetoothDevice,
            priority: String,
            tileId: String?,
            timeoutMs: Long
        ) {
            Timber.i("[mac=$macAddress tid=$tileId] connectGatt: reason=$priority")
            val startTime = client.timeProvider.currentTimeMillis()
            callback.setGatt(bluetoothDevice.connectGatt(client.context, false, callback, BluetoothDevice.TRANSPORT_LE))
            callback.connectStartTime = startTime
            client.tileEventPublisher.publishConnectionAttempt(startTime, macAddress, tileId)
            client.handler.postDelayed({
                if (callback.getGattMode() == BaseBleGattCallback.BleGattMode.CONNECTING) {
                    Timber.i("[mac=$macAddress tid=$tileId] Connection timeout")
                    callback.disconnect(true)
                }
            }, timeoutMs)
        }

        /**
         * The activation connect: same steps with the activation callback and a 15 s timeout.
         */
        @JvmStatic
        fun connect(
            bluetoothDevice: BluetoothDevice?,
            client: TileConnectionClient?,
            callback: TileBleActivateGattCallback?,
            timestamp: Long
        ) {
            if (bluetoothDevice == null || client == null || callback == null) {
                return
            }
            val macAddress = bluetoothDevice.address
            Timber.i("[mac=$macAddress] connectGatt")
            callback.setGatt(bluetoothDevice.connectGatt(client.context, false, callback, BluetoothDevice.TRANSPORT_LE))
            client.tileEventPublisher.publishConnectionAttempt(timestamp, macAddress, null)
            client.handler.postDelayed({
                if (callback.getGattMode() == BaseBleGattCallback.BleGattMode.CONNECTING) {
                    Timber.i("[mac=$macAddress] Connection timeout")
                    callback.disconnect(true)
                }
            }, 15000)
        }
    }
}

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val tileConnectionClientClassName = TileConnectionClient::class.java.name
