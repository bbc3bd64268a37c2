/*
 * Opens the FAQ help article in the presenter's view, if one is attached. It then logs the opt-in
 * screen event with FaqAction filling the action, whether or not a view exists.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.logTileEvent

internal class FaqLink(
    private val presenter: BasicLegalPresenter
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        presenter.view?.openUrl("https://help.example/hc/en-us/articles/360051207653")
        logTileEvent(
            presenter.userId,
            "LIC_DID_TAKE_ACTION_BASIC_PROTECTION_OPT_IN_SCREEN",
            FaqAction
        )
    }
}
