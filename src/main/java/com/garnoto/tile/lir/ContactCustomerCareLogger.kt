/*
 * Function object that sets a DcsEvent's "action" key to "contact_help_center".
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object ContactCustomerCareLogger : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "contact_help_center")
    }
}
