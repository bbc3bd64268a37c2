/*
 * Adds the flow-based discovery point to an event, read from getFlowDiscoveryPoint like
 * DiscoveryPointFromFlow.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private class PhotoReadyDiscoveryPoint(private val presenter: LirSetUpPhotoPresenter) :
    (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("discovery_point", presenter.getFlowDiscoveryPoint())
    }
}
