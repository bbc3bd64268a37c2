package events

import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import timber.log.Timber

/**
 * Run on the callback's executor by TileBleGattCallback.postGattEvent (kind 4): logs one GATT event
 * of the connection. No other kind is built in the code.
 */
class GattEventTask(
    @JvmField val callback: BaseBleGattCallback,
    @JvmField val address: String,
    @JvmField val tileId: String,
    @JvmField val info: String,
    @JvmField val event: String,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        Timber.i("[mac=$address tid=$tileId] gatt event $event: $info")
    }
}
