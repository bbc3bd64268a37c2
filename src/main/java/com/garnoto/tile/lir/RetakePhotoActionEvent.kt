/*
 * Tags an event with retake_photo and a source-based discovery point, so edit screens report
 * edit_details instead of the flow.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private class RetakePhotoActionEvent(private val presenter: LirSetUpPhotoPresenter) :
    (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "retake_photo")
        event.put("discovery_point", presenter.getDiscoveryPoint())
    }
}
