/*
 * Mode 0 reads whether reverse ring is enabled for the tile and posts that value to the UI handler
 * as a mode 1 ReverseRingTask, which sets the switch. Any other mode tells the view that disabling
 * was blocked.
 */
package app.peltedor.actions

import com.garnoto.tile.peltedor.DetailsFypPresenter

class FypPresenterTask(private val presenter: DetailsFypPresenter, private val mode: Int) : Runnable{
    override fun run() {
        when (mode) {
            0 -> {
                val isEnabled = presenter.reverseRingHelper.isReverseRingEnabledFor(presenter.tileId)
                presenter.uiHandler.post(ReverseRingTask(presenter, isEnabled, 1))
            }
            else -> presenter.view?.let { it.onReverseRingDisableBlocked() }
        }
    }
}
