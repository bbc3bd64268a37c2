/*
 * Fills an analytics event with the presenter's group_id and a "cancel" action, for logging a
 * cancel.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private class ActionCancelDcsEvent(private val presenter: LirWelcomePresenter) : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("group_id", presenter.groupId)
        event.bundle.put("action", "cancel")
    }
}
