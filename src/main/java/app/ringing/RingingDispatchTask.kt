/*
 * Runs one deferred call chosen by kind. Kind 0 passes argument as a String to
 * updateTileConnectionState; any other kind logs the RingingStateMachine's state and hands it to
 * the listener. The target and argument casts are unchecked, so a mismatched pair throws when run.
 */
package app.ringing

import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.remotering.RingingStateMachine
import timber.log.Timber

class RingingDispatchTask(
        val kind: Int,
        val target: Any,
        val argument: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as RemoteRingSubscriptionManager)
                    .updateTileConnectionState(argument as String)
            else -> {
                val machine = target as RingingStateMachine
                val listener = argument as RingingStateMachine.GetRingingStateTypeListener
                Timber.i("getting the state: " + machine.state)
                listener.onRingingStateTypeReceived(machine.state)
            }
        }
    }
}
