/*
 * Fills an analytics event for a selected tile from the presenter's state: tile type, archetype,
 * smart-alerts eligibility, set-up name by tier, tier name and discovery point. Unlike the
 * presenter's own logging, protect eligibility is always reported as true.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private class ActionSelectedTileDcsEvent(private val presenter: LirWelcomePresenter) : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.bundle.put("tile_type", presenter.tileType)
        event.bundle.put("archetype", presenter.archetype.name)
        event.putBoolean("eligible_Tile_for_protect", true)
        event.putBoolean("eligible_Tile_for_SA", presenter.eligibleForSmartAlerts)
        event.bundle.put("name", if (presenter.isPremiumTier()) "set_up_premium_100" else "set_up_premium_protect")
        event.bundle.put("tier", presenter.subscriptionDelegate.subscription.tier.dcsName)
        event.bundle.put("discovery_point", LirWelcomePresenter.discoveryPointFor(presenter))
    }
}
