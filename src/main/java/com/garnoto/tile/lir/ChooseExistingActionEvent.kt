/*
 * Stateless singleton that tags an analytics event with the choose_existing action value.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object ChooseExistingActionEvent : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "choose_existing")
    }
}
