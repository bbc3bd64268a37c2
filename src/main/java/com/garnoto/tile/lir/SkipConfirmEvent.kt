package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

/**
 * Fills a skip DCS event with the confirm action and the discovery point.
 */
internal class SkipConfirmEvent(
    private val presenter: LirPresenter
) : (DcsEvent) -> Unit {

    override fun invoke(event: DcsEvent) {
        // Replaces any action value already in the bundle with "yes".
        event.bundle["action"] = "yes"
        val discoveryPoint: String = presenter.discoveryPoint
        event.bundle["discovery_point"] = discoveryPoint
    }
}
