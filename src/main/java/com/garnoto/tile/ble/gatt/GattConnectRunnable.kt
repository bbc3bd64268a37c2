/*
 * Runs a single BLE GATT connect attempt, and only if the client's connection gate allows it. It
 * opens an LE connection, stores the returned gatt and the start time on the TileBleGattCallback,
 * logs and tracks the attempt, and arms a timeout for this address on the client's handler. When
 * the gate refuses, run does nothing: no connection, no log and no timeout.
 */
package com.garnoto.tile.ble.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCallback
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.time.TimeProvider
import timber.log.Timber

class GattConnectRunnable(
    val client: TileConnectionClient,
    val bluetoothDevice: BluetoothDevice,
    val tileId: String?,
    val priority: String,
    val requestType: String,
    val callback: BluetoothGattCallback,
    val tileBleGattCallback: TileBleGattCallback,
    val deviceAddress: String,
    val delayMillis: Long
) : Runnable {
    override fun run() {
        if (client.connectionGate.isConnectAllowed()) {
            Timber.i("[mac=${bluetoothDevice.address} tid=$tileId] connectGatt: reason=$priority")
            client.connectRequestLoggerLazy.get().logConnectRequest(bluetoothDevice.address, requestType)
            val timeProvider: TimeProvider = client.timeProvider
            // startTime is read once, before connectGatt, so the logged connect_start_time,
            // connectStartTime and the timeout's startTime all hold the same value.
            val startTime = timeProvider.currentTimeMillis()
            tileBleGattCallback.bluetoothGatt =
                bluetoothDevice.connectGatt(client.context, false, callback, BluetoothDevice.TRANSPORT_LE)
            tileBleGattCallback.connectStartTime = startTime
            val tileDevice: TileDevice? = client.tileDeviceDb.getTileDevice(bluetoothDevice.address, tileId)
            logEvent("CONNECT_ATTEMPT", "BLE", "C") {
                put("tile_id", tileId)
                put("mac_address", bluetoothDevice.address)
                put("priority", priority)
                put("connect_start_time", startTime)
                put("product_code", tileDevice?.productCode)
            }
            client.connectionTracker.onConnectAttempt(
                timeProvider.currentTimeMillis(), bluetoothDevice.address, tileId
            )

            // Replace any pending connect timeout for this device with a fresh one
            val timeoutRunnables = client.connectTimeoutRunnables
            // remove returns the timeout already armed for this address, or null if there is none,
            // so at most one timeout per deviceAddress stays posted.
            val previous = timeoutRunnables.remove(deviceAddress)
            val handler = client.handler
            if (previous != null) {
                handler.removeCallbacks(previous)
            }
            val timeoutRunnable = Runnable {
                client.onConnectTimeout(
                    deviceAddress, tileBleGattCallback, bluetoothDevice, tileId, priority, startTime
                )
            }
            timeoutRunnables[deviceAddress] = timeoutRunnable
            // Unless it is removed from the handler first, it calls onConnectTimeout after
            // delayMillis with the same callback and startTime as this attempt.
            handler.postDelayed(timeoutRunnable, delayMillis)
        }
    }
}
