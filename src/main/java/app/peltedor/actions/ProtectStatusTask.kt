/*
 * Pushes a protect-option view state to the options view; both mode branches make the same call.
 * The view is cast to DetailsOptionsView and the call is skipped when the view is null.
 */
package app.peltedor.actions

import com.garnoto.tile.peltedor.DetailsOptionsPresenterBase
import com.garnoto.tile.peltedor.DetailsOptionsView
import com.garnoto.tile.peltedor.ProtectOptionViewState

class ProtectStatusTask(private val presenter: DetailsOptionsPresenterBase, private val coverageStatus: ProtectOptionViewState, private val mode: Int) : Runnable{
    override fun run() {
        when (mode) {
            0 -> {
                (presenter.view as DetailsOptionsView?)?.setProtectOptionState(coverageStatus)
            }
            else -> {
                (presenter.view as DetailsOptionsView?)?.setProtectOptionState(coverageStatus)
            }
        }
    }
}
