/*
 * Supplies a DcsEvent logger whose invoke leaves the event and its bundle untouched.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent
import kotlin.jvm.functions.Function1

/**
 * Nothing else to add
 */
object ClaimConfirmationLogger : Function1<DcsEvent, Unit> {
    override fun invoke(dcsEvent: DcsEvent) {

    }
}
