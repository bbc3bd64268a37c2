/*
 * Stateless singleton that tags an analytics event with the take_a_photo action.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

private object TakePhotoActionEvent : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("action", "take_a_photo")
    }
}
