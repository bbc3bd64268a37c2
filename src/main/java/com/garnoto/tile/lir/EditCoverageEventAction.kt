/*
 * Sets the action edit on a given analytics event's bundle.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val EditCoverageEventAction: (DcsEvent) -> Unit = {
    it.bundle.put("action", "edit")
}
