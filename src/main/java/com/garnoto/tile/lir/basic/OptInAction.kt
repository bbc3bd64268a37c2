/*
 * Sets an analytics event's action field to opt_in when applied to it.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.DcsEvent

internal object OptInAction : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "opt_in")
    }
}
