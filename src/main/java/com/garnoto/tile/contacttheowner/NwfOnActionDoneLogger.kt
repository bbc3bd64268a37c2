/*
 * Fills a DCS event with action done and the presenter's discovery point, which is read on each
 * invocation.
 */
package com.garnoto.tile.contacttheowner

import com.pelsaza.android.analytics.dcs.DcsEvent

internal class NwfOnActionDoneLogger(
    private val presenter: ContactTheOwnerNwfOnPresenter
) : Function1<DcsEvent, Unit> {

    override fun invoke(event: DcsEvent) {
        event.put("action", "done")
        event.put("discovery_point", presenter.discoveryPoint)
    }
}
