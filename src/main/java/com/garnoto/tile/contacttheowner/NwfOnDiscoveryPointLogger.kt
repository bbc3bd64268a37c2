/*
 * Adds the presenter's discovery point to a DCS event when invoked; discoveryPoint must be set by
 * then.
 */
package com.garnoto.tile.contacttheowner

import com.pelsaza.android.analytics.dcs.DcsEvent

internal class NwfOnDiscoveryPointLogger(
    private val presenter: ContactTheOwnerNwfOnPresenter
) : Function1<DcsEvent, Unit> {

    override fun invoke(event: DcsEvent) {
        event.put("discovery_point", presenter.discoveryPoint)
    }
}
