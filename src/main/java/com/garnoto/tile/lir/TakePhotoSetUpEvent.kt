/*
 * Builds the take-photo set-up event from presenter state: eligibility flags, tile type, action, a
 * name chosen by tier, the tier and the flow discovery point.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.data.table.SubscriptionTier

private class TakePhotoSetUpEvent(private val presenter: LirSetUpPhotoPresenter) :
    (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.putBoolean("eligible_Tile_for_protect", true)
        // A null tileId becomes an empty string before the smart-alerts check.
        event.putBoolean("eligible_Tile_for_SA", presenter.smartAlertsHelper.isEnabledByDefault(presenter.tileId.orEmpty()))
        event.put("tile_type", presenter.tileType)
        event.put("action", "take_a_photo")
        // The name is set_up_premium_100 only when the tier's dcsName equals the constant name
        // PREMIUM; every other tier gets set_up_premium_protect.
        event.put(
            "name",
            if (presenter.getTierDcsName() == SubscriptionTier.PREMIUM.name) {
                "set_up_premium_100"
            } else {
                "set_up_premium_protect"
            }
        )

        event.put("tier", presenter.getTierDcsName())
        event.put("discovery_point", presenter.getFlowDiscoveryPoint())
    }
}
