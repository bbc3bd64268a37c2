/*
 * Adds action "scan" to an analytics event's bundle; it is passed as appendExtraParams when
 * logging.
 */
package com.garnoto.tile.nux.intro

import com.pelsaza.android.analytics.dcs.DcsEvent

internal object ScanClickedLogger : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.bundle.put("action", "scan")
    }
}
