/*
 * Marks a transfer-screen event with action "submit" when passed as extra params.
 */
package com.garnoto.tile.transfertile

import com.pelsaza.android.analytics.dcs.DcsEvent

object OnSubmitClickedAction : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.bundle.put("action", "submit")
    }
}
