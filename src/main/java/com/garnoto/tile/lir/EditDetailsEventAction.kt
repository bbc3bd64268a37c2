/*
 * Sets the action edit_details on an analytics event, used by navToEdit.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val EditDetailsEventAction: (DcsEvent) -> Unit = {
    it.bundle.put("action", "edit_details")
}
