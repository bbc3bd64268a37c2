/*
 * Function object that sets a DcsEvent's "action" key to "shop_now".
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object ECommerceButtonLogger : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "shop_now")
    }
}
