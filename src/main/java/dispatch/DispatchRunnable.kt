package dispatch

import com.garnoto.tile.ble.BleControlManager

/**
 * Work posted by [kind]. Kind 25 is BleControlManager.restartBle, run on the BLE background thread:
 * it asks the restart queue to restart the BLE stack (REQUEST_RESTART_BLE_STACK). No other kind is
 * built in the code.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as BleControlManager).restartBleManager.get().sendRestartMessage(3)
        }
    }
}
