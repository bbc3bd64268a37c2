/*
 * Adds action "buy_tile" to an analytics event's bundle; it is passed as appendExtraParams when
 * logging.
 */
package com.garnoto.tile.nux.intro

import com.pelsaza.android.analytics.dcs.DcsEvent

internal object BuyATileClickedLogger : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.bundle.put("action", "buy_tile")
    }
}
