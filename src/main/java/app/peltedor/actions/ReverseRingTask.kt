/*
 * Mode 0 applies a reverse-ring change for the presenter's tile, and any other mode sets the
 * switch's checked state on the view. FindPhoneCheckListener and FypPresenterTask schedule it.
 */
package app.peltedor.actions

import com.garnoto.tile.peltedor.DetailsFypPresenter

class ReverseRingTask(
    private val presenter: DetailsFypPresenter,
    private val enabled: Boolean,
    private val mode: Int
    ) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val tileId = presenter.tileId
                val reverseRingHelper = presenter.reverseRingHelper
                // A disable is refused when isNoOtherReverseRingTile holds for this tile. In that
                // case the UI handler shows the blocked notice and the node cache is not written.
                if (!enabled && reverseRingHelper.isNoOtherReverseRingTile(tileId)) {
                    presenter.uiHandler.post(FypPresenterTask(presenter, 1))
                } else if (tileId != null) {
                    reverseRingHelper.nodeCache.setReverseRingable(tileId, enabled)
                }
            }
            else -> presenter.view?.let { it.setReverseRingChecked(enabled) }
        }
    }
}
