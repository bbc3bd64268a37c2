package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

/**
 * Fills a skip DCS event with the cancel action and the discovery point.
 */
internal class SkipCancelEvent(
    private val presenter: LirPresenter
) : (DcsEvent) -> Unit {

    override fun invoke(event: DcsEvent) {
        // Replaces any action value already in the bundle.
        event.bundle["action"] = "cancel"
        // Read on each invocation. The presenter's startFlow is fixed, so the value stays the
        // same.
        val discoveryPoint: String = presenter.discoveryPoint
        event.bundle["discovery_point"] = discoveryPoint
    }
}
