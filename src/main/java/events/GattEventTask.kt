package events

import app.dispatch.DispatchRunnable
import com.garnoto.tile.ble.gatt.BaseBleGattCallback

/**
 * Run on the callback's executor by TileBleGattCallback.postGattEvent (kind 4): one GATT event of
 * the connection goes to the callback's BLE logger. The body is app/dispatch/DispatchRunnable's
 * case 4 (the same captured arguments in the same order). No other kind is built in the code.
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
        DispatchRunnable(arg0 = callback, arg1 = address, arg2 = tileId, arg3 = info, arg4 = event, caseIndex = kind).run()
    }
}
