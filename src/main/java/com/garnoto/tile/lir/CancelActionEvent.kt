/*
 * Stateless singleton that tags an analytics event with the cancel action.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object CancelActionEvent : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "cancel")
    }
}
