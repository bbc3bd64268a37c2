package tasks

import android.bluetooth.BluetoothGattCharacteristic
import com.garnoto.tile.ble.gatt.BaseBleGattCallback

/**
 * Posted on the BLE thread by TileBleGattCallback.readFromQueue (kind 1): reads the characteristic
 * that the read queue selected. No other kind is built in the code.
 */
class GattReadTask(
    @JvmField val callback: BaseBleGattCallback,
    @JvmField val characteristic: BluetoothGattCharacteristic,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        callback.readCharacteristic(characteristic)
    }
}
