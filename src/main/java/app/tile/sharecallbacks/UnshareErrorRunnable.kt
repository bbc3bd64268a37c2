/*
 * Logs message as an error through Timber, then posts a GenericCallRunnable built from
 * source.`val$b` with code 6 to the uiHandler of source.`this$0`. Both type branches do the same.
 */
package app.tile.sharecallbacks

import com.garnoto.tile.tiles.`TilesManager$unshareTile$1`
import app.runnables.GenericCallRunnable
import timber.log.Timber

class UnshareErrorRunnable(
    val source: `TilesManager$unshareTile$1`,
    val message: String,
    val type: Int
) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                Timber.e(message);
                source.`this$0`.uiHandler.post(GenericCallRunnable(source.`val$b`, 6));
            }
            else -> {
                Timber.e(message);
                source.`this$0`.uiHandler.post(GenericCallRunnable(source.`val$b`, 6));
            }
        }
    }
}
