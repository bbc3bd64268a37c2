/*
 * Stateless singleton that sets a fixed edit_details discovery point, independent of any presenter
 * state.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object EditDetailsDiscoveryPoint : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("discovery_point", "edit_details")
    }
}
