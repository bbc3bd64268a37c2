/*
 * Fills an analytics event's bundle with a claim submission's details. The presenter supplies the
 * tile type and current subscription tier, and the constructor supplies the action, the loss time
 * and the item status.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO

internal class ActionSubmitTileEvent(
  private val presenter: LirWhatHappenedPresenter,
  private val action: String,
  private val whenDidYouLost: String,
  private val status: ClaimApplicationSubmissionRequestDTO.Status
) : (DcsEvent) -> Unit {
  override fun invoke(event: DcsEvent) {
    event.bundle.put("tile_type", presenter.tileType)
    event.bundle.put("action", action)
    event.bundle.put("when_did_you_lost", whenDidYouLost)
    // The status enum's string value is stored, not the enum.
    event.bundle.put("item_status", status.value)
    event.bundle.put(
      "tier",
      presenter.subscriptionDelegate.getSubscription().tier.dcsName
    )
  }
}
