/*
 * Function object that sets a DcsEvent's "action" key to "edit".
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object EditCoverageLogger : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "edit")
    }
}
