/*
 * Wraps another DcsEvent logger, putting the tile type, the current subscription tier's dcsName
 * and a fixed "confirm_details" screen into the event bundle before delegating.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent
import kotlin.jvm.functions.Function1

class LogAreYouSureCallback(
    private val presenter: LirCoverageDetailsPresenter,
    private val logger: Function1<DcsEvent, Unit>
) : Function1<DcsEvent, Unit> {

    override fun invoke(dcsEvent: DcsEvent) {
        dcsEvent.bundle.let { bundle ->
            bundle.put("tile_type", presenter.tileType)
            bundle.put("tier", presenter.subscriptionDelegate.getSubscription().tier.dcsName)
            bundle.put("screen", "confirm_details")
            // Called last, so the wrapped logger receives a bundle that already holds these three
            // keys and can add or overwrite entries.
            logger.invoke(dcsEvent)
        }
    }
}
