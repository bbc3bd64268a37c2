/*
 * Handles the BASE coverage result from renderCoverageStatusView. A coverage status result is
 * stored on the presenter as basicProtectStatus and basicCoverageOn, and the basic protection row
 * is shown with that status. A status that is still processing locks the editing controls through
 * refreshViews, and other result types are ignored.
 */
package com.garnoto.tile.peltedor.v1.edit

import com.garnoto.tile.lir.LirRequestResult
import com.pelsaza.android.data.table.Tile

internal class RenderCoverageStatusAction(
    private val presenter: EditNodePresenter
) : (LirRequestResult) -> Unit {
    override fun invoke(result: LirRequestResult) {
        when (result) {
            is LirRequestResult.LirCoverageStatusResult -> {
                presenter.basicProtectStatus = result.coverageStatus
                presenter.basicCoverageOn = Tile.ProtectStatus.isCoverageOn(presenter.basicProtectStatus)
                presenter.view?.setBasicProtectionVisible(true)
                presenter.view?.setProtectStatus(presenter.basicProtectStatus)

                if (Tile.ProtectStatus.isCoverageProcessing(presenter.basicProtectStatus)) {
                    EditNodePresenter.refreshViews(presenter)
                }
            }
            else -> {}
        }
    }
}
