/*
 * Function object that sets a DcsEvent's "action" key to "start_reimbursement".
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object ReimbursementLogger : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "start_reimbursement")
    }
}
