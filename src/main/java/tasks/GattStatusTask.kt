package tasks

import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import timber.log.Timber

/**
 * Run on the callback's executor by TileBleGattCallback.postGattStatus: logs one GATT status of the
 * connection (status code, event name and info).
 */
class GattStatusTask(
    @JvmField val callback: BaseBleGattCallback,
    @JvmField val address: String,
    @JvmField val tileId: String,
    @JvmField val info: String,
    @JvmField val status: Int,
    @JvmField val event: String
) : Runnable {
    override fun run() {
        Timber.i("[mac=$address tid=$tileId] gatt status $event status=$status: $info")
    }
}
