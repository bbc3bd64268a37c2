package blecontrol

import com.garnoto.tile.ble.BleControlManager
import com.pelsaza.toa.ToaAlertDelegate

/**
 * Run on the BLE executor by BleControlManager.sendToaDistance: reports the measured distance of
 * the transfer to the TOA alert delegate as the transfer's progress. The delegate is fetched at run
 * time.
 */
class SendToaDistanceTask(
    @JvmField val bleControlManager: BleControlManager,
    @JvmField val transferId: String,
    @JvmField val transferType: ToaAlertDelegate.ToaTransferType,
    @JvmField val distanceInMeters: Float
) : Runnable {
    override fun run() {
        bleControlManager.toaAlertDelegate.get().onTransferProgress(transferId, transferType, distanceInMeters)
    }
}
