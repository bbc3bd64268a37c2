/*
 * Handles an RSSI read result when run, passing it to whichever owner the chosen constructor
 * stored. A BaseBleGattCallback owner gets handleRssiError for a nonzero status or handleRssiRead
 * for a zero status. Either way it then logs an info line with the formatted MAC address and tile
 * UUID.
 */
package app.ble.callbacks

import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.utils.TileUtils
import timber.log.Timber

class RssiReadRunnable : Runnable {

    /**
     * Only the constructors set this: 0 for a ContentCardAdapter owner, 1 for a
     * BaseBleGattCallback owner. run casts owner according to this value, so the two must stay
     * matched.
     */
    private val kind: Int
    private val status: Int
    private val rssi: Int
    private val owner: Any

    constructor(status: Int, rssi: Int, owner: ContentCardAdapter) {
        this.kind = 0
        this.status = status
        this.rssi = rssi
        this.owner = owner
    }

    constructor(status: Int, owner: BaseBleGattCallback, rssi: Int) {
        this.kind = 1
        this.status = status
        this.rssi = rssi
        this.owner = owner
    }

    override fun run() {
        when (kind) {
            // Kind 0 only hands status, rssi and the adapter to ContentCardAdapter.e and does no
            // logging here.
            0 -> ContentCardAdapter.e(status, rssi, owner as ContentCardAdapter)
            else -> {
                val callback = owner as BaseBleGattCallback
                val macAddress = callback.macAddress

                // Zero counts as success. For example, status 5 takes this branch, logs rssi
                // alongside the status and returns before handleRssiRead is reached.
                if (status != 0) {
                    callback.handleRssiError(status)
                    val message = String.format("< peripheral:didReadRSSI:%s RSSI:%s error: status=%s",
                            "address=${TileUtils.formatMacAddress(macAddress)} tileUUID=${callback.tileUuid}",
                            rssi.toString(), status.toString())
                    Timber.i("[mac=$macAddress tid=${callback.tileUuid}] $message")
                    return
                }

                callback.handleRssiRead(rssi)
                val message = String.format("< peripheral:didReadRSSI:%s RSSI:%s error:null",
                        "address=${TileUtils.formatMacAddress(macAddress)} tileUUID=${callback.tileUuid}",
                        rssi.toString())
                Timber.i("[mac=$macAddress tid=${callback.tileUuid}] $message")
            }
        }
    }
}
