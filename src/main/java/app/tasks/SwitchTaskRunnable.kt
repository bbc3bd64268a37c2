/*
 * Packs one of three jobs into a Runnable: handling a GATT characteristic write result, posting a
 * notification, or showing a reverse-ring toast. The generic fields are cast in run() to the types
 * the chosen job expects, so the caller must pair kind with matching values or run() throws
 * ClassCastException. The two secondary constructors fix kind to 3 and 1 and place their arguments
 * in the matching slots.
 */
package app.tasks

import android.app.Notification
import android.bluetooth.BluetoothGattCharacteristic
import app.gatt.RefreshTask
import app.notify.RingToastEndListener
import app.notify.RingToggleClickListener
import app.ringing.RingingStateTask
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.RingNotifier
import com.pelsaza.android.ble.utils.BluetoothConstants
import java.util.UUID
import timber.log.Timber

/**
 * The kind picks one of three jobs, and run() casts owner, argument, attempt and extra to the types
 * that job expects.
 */
class SwitchTaskRunnable(
    val owner: Any?,
    val argument: Any?,
    val attempt: Int,
    val extra: Any?,
    val kind: Int
): Runnable {

    /**
     * Toast job with kind 3: the notifier becomes owner, title the argument, flag the attempt and
     * msg the extra.
     */
    constructor(
        ownerRingNotifier: RingNotifier,
        title: String,
        msg: String,
        flag: Int
    ): this(ownerRingNotifier, title, flag, msg, 3)

    /**
     * Write-result job with kind 1: flag carries the write status, which run() treats as success
     * only when it is 0.
     */
    constructor(
        flag: Int,
        ownerUUID: UUID,
        callback: BaseBleGattCallback,
        characteristic: BluetoothGattCharacteristic
    ): this(ownerUUID, callback, flag, characteristic, 1)

    override fun run() {
        when (kind) {
            1 -> {
                val ownerUUID = owner as UUID
                val callback = argument as BaseBleGattCallback
                val characteristic = extra as BluetoothGattCharacteristic
                val status = attempt
                val mac = callback.macAddress
                val ringingStateMachine = callback.ringingStateMachine
                // Status 0 counts as success, and any other value takes the failure branch.
                when (status) {
                    0 -> {
                        // A ring-control write queues a refresh and advances the ringing state
                        // machine with code 3 when stopping or 0 when starting; stopping is
                        // checked first.
                        if (BluetoothConstants.RING_CONTROL_UUID == ownerUUID) {
                            val fromCallback = callback.operationQueue
                            fromCallback.enqueue(RefreshTask(callback, 6))
                            if (callback.isStoppingRing) {
                                ringingStateMachine.handler.post(RingingStateTask(ringingStateMachine, 3))
                            } else if (callback.isStartingRing) {
                                ringingStateMachine.handler.post(RingingStateTask(ringingStateMachine, 0))
                            }
                        }
                        // For command or data characteristic writes, isWriteInProgress is cleared
                        // before writeNext() is called.
                        if (BluetoothConstants.COMMAND_CHAR_UUID == ownerUUID || BluetoothConstants.DATA_CHAR_UUID == ownerUUID) {
                            callback.isWriteInProgress = false
                            callback.writeNext()
                        }
                        val tid = callback.tileId
                        Timber.d("[mac=$mac tid=$tid] onCharacteristicWrite success: characteristic=${characteristic.uuid}")
                        callback.onCharacteristicWriteSuccess(characteristic.uuid)
                    }
                    else -> {
                        // On failure, the ring state machine gets code 2 or 1 instead, and no
                        // refresh is queued.
                        if (BluetoothConstants.RING_CONTROL_UUID == ownerUUID) {
                            if (callback.isStoppingRing) {
                                ringingStateMachine.handler.post(RingingStateTask(ringingStateMachine, 2))
                            } else if (callback.isStartingRing) {
                                ringingStateMachine.handler.post(RingingStateTask(ringingStateMachine, 1))
                            }
                        }
                        val tid = callback.tileId
                        Timber.e("[mac=$mac tid=$tid] onCharacteristicWrite failure: characteristic=${characteristic.uuid}")
                        callback.onCharacteristicWriteFailure(characteristic)
                    }
                }
            }
            // Kind 2 posts the notification, using argument as the tag and attempt as the id.
            2 -> {
                val notificationsManager = owner as NotificationsManager
                val fragTag = argument as String
                val notification = extra as Notification
                val flag = attempt
                notificationsManager.notificationManager.notify(fragTag, flag, notification)
            }
            else -> {
                // Any kind other than 1 or 2, including 3 and 0, shows a toast tagged ReverseRing.
                val reverseRingNotifier = owner as RingNotifier
                val title = argument as String
                val msg = extra as String
                val flag = attempt
                val fragTag = "ReverseRing"
                val ringToggleClickListener = RingToggleClickListener(reverseRingNotifier, 1)
                val ringToastEndListener = RingToastEndListener(reverseRingNotifier, 1)
                // The toast lasts 60000 ms times 5, which is five minutes, and the returned
                // controller is kept on the notifier.
                reverseRingNotifier.toastController = reverseRingNotifier.tileToastDelegate.showToast(fragTag, reverseRingNotifier.context, title, msg, flag, ringToggleClickListener, 60000L * 5, ringToastEndListener)
            }
        }
    }

}
