/*
 * Flushes batch location updates for the debug options screen. It then posts a kind-1 instance of
 * itself to the presenter's handler, which shows the completion toast once the flush has returned.
 */
package app.developer.debug

import android.widget.Toast
import com.garnoto.tile.developer.DebugOptionsPresenter

class DebugFlushRunnable(
    private val presenter: DebugOptionsPresenter,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                presenter.batchLocationManager.flush()
                presenter.handler.post(DebugFlushRunnable(presenter, 1))
            }
            else -> Toast.makeText(presenter.context, "Flushing Batch Location Updates... Complete", Toast.LENGTH_LONG).show()
        }
    }
}
