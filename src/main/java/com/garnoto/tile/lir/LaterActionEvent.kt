/*
 * Fills an analytics event with the later action plus the discovery point the presenter derives
 * from its start flow.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private class LaterActionEvent(private val presenter: LirSetUpPhotoPresenter) :
    (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "later")
        event.put("discovery_point", presenter.getFlowDiscoveryPoint())
    }
}
