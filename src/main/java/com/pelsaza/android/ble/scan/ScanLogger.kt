/*
 * Sends a SCAN_FAILED event through the logEvent helper, with the failure reason's toString text
 * under failure_reason.
 */
package com.pelsaza.android.ble.scan

import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.core.ble.utils.ScanFailureReason

public class ScanLogger {

    public fun logScanFailed(failureReason: ScanFailureReason) {
        logEvent(
            "SCAN_FAILED",
            "BLE",
            "C"
        ) {
            put("failure_reason", failureReason.toString())
        }
    }
}
