/*
 * Forwards scan outcomes to a ScanResultNotifier. A failure goes first to the optional onFailure
 * callback as a ScanFailureReason, then to the notifier as the raw code.
 */
package com.pelsaza.android.ble.scan.scanner

import android.bluetooth.le.ScanResult
import com.pelsaza.android.ble.scan.result.ScanResultNotifier

class BluetoothScanNotifier(private val resultNotifier: ScanResultNotifier)  {

    var onFailure: ((ScanFailureReason) -> Unit)? = null

    fun notifyFailure(errorCode: Int) {
        // This call is skipped while onFailure is null, and the notifier is still told.
        onFailure?.invoke(toScanFailureReason(errorCode))
        resultNotifier.onScanFailed(errorCode)
    }

    fun notifyResults(scanResults: List<ScanResult>) {
        resultNotifier.onScanResults(scanResults)
    }
}
