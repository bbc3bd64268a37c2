/*
 * When run, calls retryOrFinish on the wrapped manager with the stored message, for type 0 and for
 * every other type alike.
 */
package app.runnables

import com.garnoto.tile.markaslost.`LostTileManager$updateTileIsLostImpl$1`

class LostTileErrorRunnable(
        private val manager: `LostTileManager$updateTileIsLostImpl$1`,
        private val message: String,
        private val type: Int
): Runnable {

    override fun run() {
        when (type) {
            0 -> manager.retryOrFinish(message)
            else -> manager.retryOrFinish(message)
        }
    }
}
