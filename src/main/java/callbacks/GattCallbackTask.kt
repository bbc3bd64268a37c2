package callbacks

import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import refresh.RefreshTask
import timber.log.Timber

/**
 * Follow-up work of a GATT callback, chosen by kind:
 * 2 - run on the executor once a user Tile is ready (TileBleGattCallback.finishConnection): logs the
 *     Base64 diagnostic payload that is then published;
 * 9 - queued after a successful TOFU when "refresh_after_tofu" is on (app/camera/ToaResponseTask):
 *     refreshes the GATT cache, then disconnects as the flag-off path does.
 */
class GattCallbackTask(
    @JvmField val callback: BaseBleGattCallback,
    @JvmField val payload: String?,
    @JvmField val kind: Int
) : Runnable {

    constructor(callback: BaseBleGattCallback, kind: Int) : this(callback, null, kind)

    override fun run() {
        when (kind) {
            9 -> {
                RefreshTask(callback.bluetoothGatt).run()
                callback.disconnect(0, false)
            }
            else -> Timber.i("[mac=${callback.macAddress} tid=${callback.tileId}] diagnostics=$payload")
        }
    }
}
