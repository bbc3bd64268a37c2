/*
 * Adds only the discovery point to an event, read from getFlowDiscoveryPoint on the presenter.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private class DiscoveryPointFromFlow(private val presenter: LirSetUpPhotoPresenter) :
    (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("discovery_point", presenter.getFlowDiscoveryPoint())
    }
}
