/*
 * When invoked with a DcsEvent, writes "change_email" under the "action" key of its bundle.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent
import kotlin.jvm.functions.Function1

object ChangeEmailLogger : Function1<DcsEvent, Unit> {
    override fun invoke(dcsEvent: DcsEvent) {
        dcsEvent.bundle.put("action", "change_email")
    }
}
