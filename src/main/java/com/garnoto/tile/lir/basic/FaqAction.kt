/*
 * Sets an analytics event's action field to FAQ when applied to it.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.DcsEvent

internal object FaqAction : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "FAQ")
    }
}
