package app.camera

import android.bluetooth.BluetoothDevice
import com.bratavia.berbixverify.BrataviaAPI
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.exceptions.BrataviaError
import com.bratavia.berbixverify.util.Either
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.ble.gatt.TileBleActivateGattCallback
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.utils.LogUtils
import com.garnoto.tile.utils.TileUtils
import com.pelsaza.android.ble.utils.BluetoothConstants
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.utils.common.BytesUtils
import java.util.UUID
import timber.log.Timber

/**
 * A single Runnable that carries one of several deferred calls. The meaning of target, extra and
 * callbackArg depends on kind, and run casts them back accordingly.
 */
class ToaResponseTask : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val callbackArg: Any?
    @JvmField
    val timestamp: Long

    /**
     * Kind 2: on run, the values are forwarded to BrataviaAPI.b.
     */
    internal constructor(target: BrataviaAPI?, timestamp: Long, extra: String?, callbackArg: Function1<*, *>?) {
        kind = 2
        this.target = target
        this.timestamp = timestamp
        this.extra = extra
        this.callbackArg = callbackArg
    }

    /**
     * This constructor takes kind from the caller. Kind 3 expects a BaseBleGattCallback, a
     * characteristic UUID and the changed bytes. Kind 4 expects a device, a TileConnectionClient
     * and an activate callback. Any value other than 2 to 4 is handled as an ObjectBox device
     * update.
     */
    constructor(target: Any?, extra: Any?, callbackArg: Any?, timestamp: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.callbackArg = callbackArg
        this.timestamp = timestamp
    }

    /**
     * The casts match the constructor used for each kind. A kind paired with mismatched argument
     * types throws ClassCastException here.
     */
    override fun run() {
        when (kind) {
            2 -> {
                BrataviaAPI.fetchDirective(target as BrataviaAPI, timestamp, extra as String?, callbackArg as (Either<BrataviaError, DirectiveResponse>) -> Unit)
            }

            3 -> {
                // Kind 3 handles a characteristic change on a Tile connection: it logs, validates
                // and dispatches the TOA response.
                val callback = target as BaseBleGattCallback
                val bluetoothGattCharacteristic = extra as UUID?
                val value = callbackArg as ByteArray?

                Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "< onCharacteristicChanged:" + "(" + LogUtils.describeUuid(bluetoothGattCharacteristic) + " address=" + TileUtils.formatMacAddress(callback.macAddress) + ")")
                // Only the two TOA response characteristics are processed. Changes on any other
                // characteristic are only logged.
                if (BluetoothConstants.TOA_RSP_UUID == bluetoothGattCharacteristic || BluetoothConstants.TOA_MEP_RSP_UUID == bluetoothGattCharacteristic) {
                    // A null value is logged as an empty hex string.
                    Timber.i("[mac=" + callback.macAddress + " tid=" + callback.tileId + "] " + "onCharacteristicChanged rsp: " + BytesUtils.toHexString(value ?: ByteArray(0)))
                    // The validation and dispatch of the response stand in BaseBleGattCallback.handleToaResponse.
                    callback.handleToaResponse(value ?: ByteArray(0))
                }
            }

            // Kind 4 starts a Tile connection with the stored device, client and callback.
            4 -> {
                TileConnectionClient.connect(target as BluetoothDevice?, extra as TileConnectionClient?, callbackArg as TileBleActivateGattCallback?, timestamp)
            }

            else -> {
                // Every kind not matched above ends up here, so any unexpected kind value runs an
                // ObjectBox update.
                (target as ObjectBoxTileDeviceDb).updateTileMacAddress(extra as String, callbackArg as String, timestamp)
                return
            }
        }
    }
}
