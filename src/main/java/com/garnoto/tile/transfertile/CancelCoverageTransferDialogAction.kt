/*
 * Tags a coverage-transfer dialog event with action "cancel" in its bundle.
 */
package com.garnoto.tile.transfertile

import com.pelsaza.android.analytics.dcs.DcsEvent

object CancelCoverageTransferDialogAction : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.bundle.put("action", "cancel")
    }
}
