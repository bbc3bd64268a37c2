/*
 * Reports a failed scan start to the client. Any reason other than already-started makes the
 * client stop that scan type immediately; an already-started failure is only logged.
 */
package com.pelsaza.android.ble.scan.client

import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.core.ble.utils.ScanFailureReason
import timber.log.Timber

internal class ScanFailureCallback(private val impl: ScanClientImpl) :
    (ScanType, ScanFailureReason) -> Unit {
    override fun invoke(
        scanType: ScanType,
        reason: ScanFailureReason
    ) {
        if (reason != ScanFailureReason.SCAN_FAILED_ALREADY_STARTED) {
            ScanClient.stopScanImmediately(
                impl,
                scanType,
                ScanStopReason.ScanFailure(reason)
            )
        }
        Timber.e("start scan failed $scanType $reason")
    }
}
