/*
 * Callback contract for receiving converted scan batches and scan failures, plus a filter that
 * accepts every result.
 */
package com.pelsaza.android.ble.scan.result

import com.pelsaza.android.ble.scan.ScanType

interface ScanResultListener {
    fun onScanResults(scanResults: ArrayList<TileScanResult>)
    fun onScanFailed2(scanType: ScanType, errorCode: Int)

    object GetFilter : (TileScanResult) -> Boolean {
        override fun invoke(result: TileScanResult) = true
    }
}
