/*
 * Tags a DCS event with a cancel action and the presenter's tile type, read when the event is
 * built.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

class DismissCancelAction(private val presenter: LirRegistrationFormPresenter) : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("tile_type", presenter.tileType)
        event.put("action", "cancel")
    }
}
