package blecontrol

import com.garnoto.tile.ble.BleControlManager

/**
 * Run on the BLE executor by BleControlManager.sendAlertParams, which the activation GATT callback
 * calls once the tile is identified, with (macAddress, userId, tileId, hardwareVersion, modelNumber,
 * firmwareVersion, isPrimaryDevice). It hands the identified tile to the tiles delegate, which
 * records the activation tile and tells the activation listeners.
 */
class SendAlertParamsTask(
    @JvmField val bleControlManager: BleControlManager,
    @JvmField val macAddress: String,
    @JvmField val userId: String?,
    @JvmField val tileId: String?,
    @JvmField val isPrimaryDevice: Boolean,
    @JvmField val hardwareVersion: String?,
    @JvmField val modelNumber: String?,
    @JvmField val firmwareVersion: String?
) : Runnable {
    override fun run() {
        bleControlManager.tilesDelegate.get()
            .updateTile(macAddress, hardwareVersion, tileId, modelNumber, userId, firmwareVersion, isPrimaryDevice)
    }
}
