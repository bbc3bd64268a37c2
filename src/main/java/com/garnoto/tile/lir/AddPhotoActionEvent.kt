/*
 * Fills an analytics event with the add_a_photo action and the discovery point the presenter
 * derives from its start flow.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private class AddPhotoActionEvent(private val presenter: LirSetUpPhotoPresenter) :
    (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "add_a_photo")
        event.put("discovery_point", presenter.getFlowDiscoveryPoint())
    }
}
