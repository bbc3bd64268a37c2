/*
 * Saves a node's default volume. Id 0 writes the value to the tile database, then posts a new
 * instance with id 1 to uiHandler, and id 1 passes the value to the view.
 */
package app.peltedor.edit

import com.garnoto.tile.peltedor.v1.edit.EditNodePresenter

class EditNodeVolumeRunnable(val presenter: EditNodePresenter, val volume: String?, val actionId: Int) : Runnable {
    override fun run() {
        when(actionId) {
            0 -> {
                val nodeId = presenter.node.id
                // A null volume skips both the database write and the post.
                volume?.let { v ->
                    presenter.nodeRepository.tileDb.setDefaultVolume(nodeId, v)
                    presenter.uiHandler.post(EditNodeVolumeRunnable(presenter, v, 1))
                }

            }
            else -> presenter.view?.showNameError(volume)
        }
    }

}
