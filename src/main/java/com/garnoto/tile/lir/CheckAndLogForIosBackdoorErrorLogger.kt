/*
 * Wraps any error it receives in an Exception and reports it through CrashlyticsLogger.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.log.CrashlyticsLogger

private object CheckAndLogForIosBackdoorErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        CrashlyticsLogger.logException(Exception(it))
    }
}
