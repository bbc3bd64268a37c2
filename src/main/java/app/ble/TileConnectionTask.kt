/*
 * Packages one of two BLE steps as a Runnable: telling every seen listener that a tile was seen,
 * or starting a GATT connection through TileConnectionClient. Each constructor fixes taskToRun to
 * 0 or 1, and run() casts first, gattCallback and device back to what that task needs.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.gatt.TileBleGattCallback
import com.garnoto.tile.ble.gatt.TileConnectionClient

class TileConnectionTask : Runnable {
    @JvmField val taskToRun: Int
    /**
     * first holds TileSeenListeners for task 0 and TileConnectionClient for task 1.
     */
    @JvmField val first: Any
    @JvmField val macAddress: String
    @JvmField val char: String
    @JvmField val param: Long
    @JvmField val tileUuid: String?
    @JvmField val gattCallback: Any?
    @JvmField val device: Any?

    constructor(
        first: TileSeenListeners,
        macAddress: String,
        char: String,
        param: Long,
        tileUuid: String?,
        gattCallback: String?,
        device: String?
    ) {
        taskToRun = 0
        this.first = first
        this.macAddress = macAddress
        this.char = char
        this.param = param
        this.tileUuid = tileUuid
        this.gattCallback = gattCallback
        this.device = device
    }

    constructor(
        first: TileConnectionClient,
        macAddress: String,
        gattCallback: TileBleGattCallback,
        device: BluetoothDevice,
        char: String,
        tileUuid: String?,
        param: Long
    ) {
        taskToRun = 1
        this.first = first
        this.macAddress = macAddress
        this.gattCallback = gattCallback
        this.device = device
        this.char = char
        this.tileUuid = tileUuid
        this.param = param
    }

    override fun run() {
        when (taskToRun) {
            0 -> {
                val seenListeners = first as TileSeenListeners
                for (listener in seenListeners.getIterable()) {
                    listener.onTileSeenWithTimestamp(macAddress, char, param)
                }
            }
            else -> TileConnectionClient.connectGatt(
                first as TileConnectionClient,
                macAddress,
                gattCallback as TileBleGattCallback,
                device as BluetoothDevice,
                char,
                tileUuid,
                param
            )
        }
    }
}
