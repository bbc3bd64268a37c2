/*
 * Stateless singleton that writes the choose_existing action, the same value
 * ChooseExistingActionEvent writes.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object ShowPermissionChooseExistingEvent : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "choose_existing")
    }
}
