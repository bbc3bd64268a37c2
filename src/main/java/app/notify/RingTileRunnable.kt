/*
 * Runs one ring action for a tile: kind 0 stops the alert, and any other kind starts the ring.
 */
package app.notify

import com.garnoto.tile.managers.RingTileHelper

class RingTileRunnable (
    val helper: RingTileHelper,
    val tileUuid: String,
    val kind: Int
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> this.helper.stopAlert(this.tileUuid)
            else -> this.helper.alertRing(this.tileUuid)
        }
    }
}
