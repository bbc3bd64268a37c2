/*
 * Analytics payload for the done button; it adds action "done" to the event.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.DcsEvent

@Suppress("ClassName")
internal object OnActionDoneEvent : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "done")
    }
}
