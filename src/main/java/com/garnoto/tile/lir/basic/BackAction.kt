/*
 * Marks an analytics event's action field as back when applied to it.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.DcsEvent

internal object BackAction : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "back")
    }
}
