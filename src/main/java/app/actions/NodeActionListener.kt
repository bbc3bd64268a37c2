package app.actions

import android.view.View
import com.garnoto.tile.managers.RingNotifier

/**
 * A click on a node's action. Kind 11 is the settings button of the reverse-ring toast: it ends
 * the ring and opens the node's details.
 */
class NodeActionListener(val kind: Int, val target: Any, val nodeId: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            11 -> {
                val notifier = target as RingNotifier
                notifier.cancelPhoneRing(true)
                notifier.pelteDorLauncher.launchDetails(notifier.context, nodeId, false, false)
            }
        }
    }
}
