/*
 * Logs, then tells the manager's already-activated listener that the already-activated case was
 * accepted, if both the reference and its target are non-null.
 */
package app.functional

import com.garnoto.tile.connect.ActivateTileConnectionManager
import timber.log.Timber

class NoDeviceFoundRunnable(
    val manager: ActivateTileConnectionManager
) : Runnable {

    override fun run() {
        Timber.i("no device found runnable")
        manager.alreadyActivatedListenerRef
            ?.get()
            ?.onAlreadyActivatedAccepted()
    }
}
