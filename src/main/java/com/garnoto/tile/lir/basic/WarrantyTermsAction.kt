/*
 * Sets an analytics event's action field to service_warranty_terms when applied to it.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.DcsEvent

internal object WarrantyTermsAction : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "service_warranty_terms")
    }
}
