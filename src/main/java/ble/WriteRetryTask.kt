package ble

import android.bluetooth.BluetoothGatt
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import java.util.UUID

/**
 * Retries a characteristic write whose value could not be set (app/dialog/SwitchRunnable 3):
 * the characteristic with this UUID is looked up on the open GATT and its value written again;
 * when there is no GATT, no such characteristic or no value, the write fails with the status.
 */
class WriteRetryTask(
    private val bleGattCallback: BaseBleGattCallback,
    private val characteristicUuid: UUID,
    private val status: Int
) : Runnable {
    override fun run() {
        val gatt: BluetoothGatt? = bleGattCallback.bluetoothGatt
        val characteristic = gatt?.services
            ?.firstNotNullOfOrNull { it.getCharacteristic(characteristicUuid) }
        val value = characteristic?.value
        if (characteristic == null || value == null) {
            bleGattCallback.handleWriteError(status, true)
            return
        }
        bleGattCallback.writeCharacteristic(characteristic, value)
    }
}
