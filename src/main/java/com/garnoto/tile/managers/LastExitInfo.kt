/*
 * Pairs an exit reason code and timestamp with its matching CloseReason and a formatted time; an
 * unknown code is logged, reported to Crashlytics and mapped to REASON_UNRECOGNIZED.
 */
package com.garnoto.tile.managers

import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.kotlin.formatTimestamp
import timber.log.Timber

internal data class LastExitInfo(
    val reasonCode: Int,
    val timestampLong: Long
) {
    val closeReason: CloseReason = CloseReason.values().firstOrNull { it.code == reasonCode }
        ?: "ApplicationExitInfo reason not enumerated: $reasonCode.".let { errMsg ->
            Timber.e(errMsg)
            CrashlyticsLogger.logThrowable(Throwable(errMsg))
            CloseReason.REASON_UNRECOGNIZED
        }
    val formattedTimestamp: String = formatTimestamp(timestampLong, null)
}
