package tasks

import com.garnoto.tile.ble.gatt.BaseBleGattCallback

/**
 * Posted on the BLE thread by TileBleGattCallback.onConnected (kind 1), right after it logs
 * "> discoverServices": starts service discovery on the new link. No other kind is built in the
 * code.
 */
class GattConnectTask(
    @JvmField val callback: BaseBleGattCallback,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        callback.discoverServices()
    }
}
