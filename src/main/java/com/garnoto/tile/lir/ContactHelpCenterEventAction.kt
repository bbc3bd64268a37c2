/*
 * Sets the action contact_help_center on an analytics event's bundle.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val ContactHelpCenterEventAction: (DcsEvent) -> Unit = {
    it.bundle.put("action", "contact_help_center")
}
