/*
 * Carries one tile-related Bluetooth action, picked by taskToRun, to run later as a Runnable:
 * ringing, disconnecting, deactivating, switching the adapter off, or removing the tile. Each run
 * reaches its collaborators through the shared BleControlManager. Action 2 schedules a copy of
 * this class with action 4 on the BLE thread after a configured delay.
 */
package app.ble

import com.garnoto.tile.ble.BleControlManager
import timber.log.Timber

class BleControlTask(
    @JvmField val bleControlManager: BleControlManager,
    @JvmField val tileUuid: String,
    @JvmField val taskToRun: Int
) : Runnable {

    override fun run() {
        when (taskToRun) {
            5 -> {
                // Listeners hear of the headset state change before the ring state for this tile
                // is cleared.
                for (headsetInUseListener in bleControlManager.headsetInUseManager.get().getIterable()) {
                    headsetInUseListener.onHeadsetStateChanged()
                }
                bleControlManager.tileRingDelegate.get().clearRingState(tileUuid)
            }
            0 -> {
                bleControlManager.ringTileHelper.get().run {
                    Timber.d("[tid=$tileUuid] alertTileStoppedRingingFromTileButton")
                    tileRingDelegate.onRingStopped(tileUuid)
                }
            }
            1 -> {
                bleControlManager.bleControlStatusManager.findCallbackByAddress(tileUuid)?.disconnect(0, false)
            }
            3 -> {
                bleControlManager.activateTileBleConnection.deactivate(tileUuid)
            }
            2 -> {
                // A null adapter and a disabled one both take this branch, so nothing is
                // scheduled.
                if (bleControlManager.bluetoothAdapter?.isEnabled() != true) {
                    Timber.i("Cannot turn off bluetooth. Bluetooth adapter unavailable or not enabled.")
                } else {
                    val task = BleControlTask(bleControlManager, tileUuid, 4)
                    val delayBeforeDisable = bleControlManager.restartProcessingQueueFeatureManager.getLong("delay_before_disable_ble")
                    bleControlManager.bleThreadDelegate.postDelayed(task, delayBeforeDisable)
                }
            }
            4 -> {
                val bluetoothDisabled = bleControlManager.bluetoothAdapter.disable()
                bleControlManager.bleStateTracker.onBleRestart()
                // A restart message is sent only when disable() reports failure; the state tracker
                // is told of the restart either way.
                if (!bluetoothDisabled) bleControlManager.restartBleManager.get().sendRestartMessage(11)
            }
            6 -> {
                bleControlManager.ringTileHelper.get().alertRing(tileUuid)
            }
            7 -> {
                bleControlManager.ringTileHelper.get().stopAlert(tileUuid)
            }
            else -> {
                // Every taskToRun outside 0 to 7 lands here.
                val message = "[tid=${tileUuid}] userTileDisconnected"
                Timber.i(message)
                bleControlManager.tilesDelegate.get().removeTileLocally(tileUuid)
            }
        }
    }
}
