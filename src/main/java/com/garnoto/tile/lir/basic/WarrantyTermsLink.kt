/*
 * Opens the external warranty terms page in the presenter's view, if one is attached. It then logs
 * the opt-in screen event with WarrantyTermsAction, and this logging happens even without a view.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.logTileEvent

internal class WarrantyTermsLink(
    private val presenter: BasicLegalPresenter
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        presenter.view?.apply {
            openUrl("https://www.xcover.com/en/pds/tile_warranty/")
        }
        logTileEvent(
            presenter.userId,
            "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN",
            WarrantyTermsAction
        )
    }
}
