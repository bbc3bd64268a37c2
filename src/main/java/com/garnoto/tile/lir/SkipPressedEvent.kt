package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

/**
 * Fills a skip DCS event with the discovery point.
 */
internal class SkipPressedEvent(
    private val presenter: LirPresenter
) : (DcsEvent) -> Unit {

    override fun invoke(event: DcsEvent) {
        // Only the discovery point is set; the action key is left as it is.
        val discoveryPoint: String = presenter.discoveryPoint
        event.bundle["discovery_point"] = discoveryPoint
    }
}
