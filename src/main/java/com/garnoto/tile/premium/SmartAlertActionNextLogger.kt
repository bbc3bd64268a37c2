/*
 * Fills a DCS event with the eligible tile ids, the fixed action "next", and the presenter's tier
 * and discovery point, which must already be set because both are lateinit.
 */
package com.garnoto.tile.premium

import com.pelsaza.android.analytics.dcs.DcsEvent

class SmartAlertActionNextLogger(private val eligibleTileIds: List<String>, private val presenter: SmartAlertSetUpPresenter) : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.run {
            putStringArray("eligible_tiles", eligibleTileIds.toTypedArray())
            put("action", "next")
            put("screen_type", presenter.dcsTier)
            put("discovery_point", presenter.dcsDiscoveryPoint)
        }
    }
}
