/*
 * Rx Action that sets the repository's syncInProgress flag to false when run.
 */
package app.nodes

import com.garnoto.tile.tiles.truewireless.NodeRepository
import io.reactivex.functions.Action

class ResetFlagAction(
    val repository: NodeRepository
) : Action {
    override fun run() {
        repository.syncInProgress.set(false)
    }

}
