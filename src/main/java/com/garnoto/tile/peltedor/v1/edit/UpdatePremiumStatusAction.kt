/*
 * Handles the current premium subscription result from updatePremiumProtectStatus. It stores the
 * status and its on flag on the presenter, where isCoverageOn reads them, and locks the editing
 * controls through refreshViews while processing. Unlike the base action, it updates no view rows,
 * and other result types are ignored.
 */
package com.garnoto.tile.peltedor.v1.edit

import com.garnoto.tile.lir.LirRequestResult
import com.pelsaza.android.data.table.Tile

internal class UpdatePremiumStatusAction(
    private val presenter: EditNodePresenter
) : (LirRequestResult) -> Unit {
    override fun invoke(result: LirRequestResult) {
        when (result) {
            is LirRequestResult.LirCoverageStatusResult -> {
                presenter.premiumProtectStatus = result.coverageStatus
                presenter.premiumCoverageOn = Tile.ProtectStatus.isCoverageOn(presenter.premiumProtectStatus)

                if (Tile.ProtectStatus.isCoverageProcessing(presenter.premiumProtectStatus)) {
                    EditNodePresenter.refreshViews(presenter)
                }
            }
            else -> {}
        }
    }
}
