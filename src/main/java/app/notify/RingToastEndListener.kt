/*
 * When a toast's animation ends, kind 0 stops and also cancels the phone ring, passing true to
 * both calls, while any other kind only stops it, passing false.
 */
package app.notify

import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.responsibilities.TileToastDelegate

class RingToastEndListener(val notifier: RingNotifier, val kind: Int) : TileToastDelegate.ToastAnimatorEndListener {

    override fun onAnimatorEnd() {
        when (this.kind) {
            0 -> {
                notifier.stopPhoneRing(true)
                notifier.cancelPhoneRing(true)
            }
            else -> {
                notifier.stopPhoneRing(false)
            }
        }
    }
}
