/*
 * Dispatches on variant to one of several one-shot tasks, run on whatever thread executes this
 * Runnable. The tasks show a Play services error dialog, forward an event to a BLE handler, tear
 * down a GATT connection, post a notification, or save a notification's state. The rest fill a
 * device grid, report a share failure, or store a tile's UI index. All four fields are fixed at
 * construction: target is the object acted on, payload its argument, and value the one int each
 * task needs, such as an error code, status, notification id, state, span count or a code compared
 * with 404.
 */
package app.tasks2

import android.app.Notification
import android.bluetooth.BluetoothGatt
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.common.GoogleApiAvailability
import com.garnoto.tile.activities.BaseActivity
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.network.ShareCallListener
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.nux.activation.turnkey.NuxCompatibleDeviceListAdapter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDeviceFragment
import com.garnoto.tile.tiles.ShareTileCallback
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.db.NotificationDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.log.CrashlyticsLogger
import app.strings.DialogMessageBuilder
import timber.log.Timber

// Runs one of several small tasks on a target object, selected by [variant].
class ActionRunnable(
    val target: Any?,
    val value: Int,
    val payload: Any?,
    val variant: Int,
) : Runnable {

    /**
     * Takes payload before value and forwards both to the primary constructor, so either argument
     * order builds the same runnable.
     */
    constructor(target: Any?, payload: Any?, value: Int, variant: Int) : this(target, value, payload, variant)

    override fun run() {
        // Each branch casts target and payload to its own types; a mismatch throws
        // ClassCastException when run, not when constructed. Any variant outside 2 to 8 takes the
        // last branch.
        when (variant) {
            2 -> {
                val activity = target as BaseActivity
                val availability = payload as GoogleApiAvailability
                // value is the Play services error code and 9000 the request code the dialog's
                // result returns with; the call returns false without a dialog when the user
                // cannot resolve the error, and that result is not used.
                availability.showErrorDialogFragment(activity, value, 9000)
            }
            3 -> {
                val manager = target as BleControlManager
                val text = payload as String
                // The handler is fetched from the provider on every run, and value and text reach
                // it unchanged.
                manager.handlerProvider.get().handleEvent(value, text)
            }
            4 -> {
                val callback = target as BaseBleGattCallback
                val gatt = payload as BluetoothGatt
                Timber.i(
                    DialogMessageBuilder.appendAll(
                        StringBuilder("[mac="),
                        callback.macAddress,
                        " tid=",
                        callback.tileId,
                        "] disconnect and close",
                    ),
                )
                // Teardown order is disconnect, close, then the callback's reset, mode change and
                // onDisconnected with value as status; an NPE or SecurityException at any step
                // skips the rest and is logged, not rethrown. Android raises SecurityException
                // here when the Bluetooth connect permission is missing.
                try {
                    gatt.disconnect()
                    gatt.close()
                    callback.onReset()
                    callback.setGattMode(BaseBleGattCallback.BleGattMode.GATT_CLOSED)
                    callback.onDisconnected(value)
                } catch (exception: NullPointerException) {
                    CrashlyticsLogger.logException(exception)
                } catch (exception: SecurityException) {
                    CrashlyticsLogger.logException(exception)
                }
            }
            5 -> {
                val manager = target as NotificationsManager
                val notification = payload as Notification
                // value is the notification id, so posting again with the same id replaces the
                // notification already shown.
                manager.notificationManager.notify(value, notification)
            }
            6 -> {
                val repository = target as NotificationCenterRepository
                val notificationUuid = payload as String
                val notificationDb: NotificationDb = repository.notificationDb
                // An unknown uuid yields null and nothing is stored; otherwise the fetched row
                // gets value as its state and is written back.
                val notification = notificationDb.getNotification(notificationUuid)
                if (notification != null) {
                    notification.state = value
                    notificationDb.updateNotification(notification)
                }
            }
            7 -> {
                val fragment = target as TurnKeyMultipleCompatibleDeviceFragment
                @Suppress("UNCHECKED_CAST")
                val productGroups = payload as List<Nothing>
                val context: Context = fragment.requireContext()
                val mediaAssetUrlHelper: MediaAssetUrlHelper = fragment.mediaAssetUrlHelper
                val imageBacked: ImageBackend = fragment.imageBacked
                val adapter = NuxCompatibleDeviceListAdapter(
                    context,
                    productGroups,
                    mediaAssetUrlHelper,
                    imageBacked,
                    fragment::onProductGroupSelected,
                )
                fragment.binding.recyclerView.setAdapter(adapter)
                // value becomes the grid's span count; GridLayoutManager throws
                // IllegalArgumentException for a span count below 1.
                fragment.binding.recyclerView.setLayoutManager(GridLayoutManager(fragment.context, value))
            }
            8 -> {
                val callback = target as ShareTileCallback
                val failureMessage = payload as String
                Timber.e(failureMessage)
                val listener: ShareCallListener = callback.listener
                // The message is logged first; only 404 goes to onNotFound, and every other value
                // goes to onFailure.
                if (value == 404) {
                    listener.onNotFound()
                } else {
                    listener.onFailure()
                }
            }
            else -> (target as TileDb).setUiIndex(payload as String, value)
        }
    }
}
