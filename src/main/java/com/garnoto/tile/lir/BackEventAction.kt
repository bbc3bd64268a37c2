/*
 * Sets the action back on a given analytics event's bundle.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val BackEventAction: (DcsEvent) -> Unit = {
    it.bundle.put("action", "back")
}
