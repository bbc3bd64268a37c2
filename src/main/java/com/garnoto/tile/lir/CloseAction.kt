/*
 * Analytics step that tags a DCS event with the close action.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

object CloseAction : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "close")
    }
}
