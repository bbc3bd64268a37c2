/*
 * Sets the action start_reimbursement on an analytics event's bundle.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val StartReimbursementEventAction: (DcsEvent) -> Unit = {
    it.bundle.put("action", "start_reimbursement")
}
