/*
 * Handles clicks the same way RingToastEndListener handles animation end: kind 0 stops and cancels
 * the phone ring with true, and any other kind only stops it with false.
 */
package app.notify

import android.view.View
import com.garnoto.tile.managers.RingNotifier

class RingToggleClickListener(val notifier: RingNotifier, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (this.kind != 0) {
            notifier.stopPhoneRing(false)
        } else {
            notifier.stopPhoneRing(true)
            notifier.cancelPhoneRing(true)
        }
    }
}
