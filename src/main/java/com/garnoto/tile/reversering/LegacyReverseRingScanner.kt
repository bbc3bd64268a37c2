/*
 * Platform BLE scanner chosen below Android O by ReverseRingModule. It scans with the base class's
 * filters and settings, and turns each result, whether single or batched, into a TileScanResult
 * stamped in milliseconds. That result is published on ScanEventPublisher. Scan failures are only
 * logged.
 */
package com.garnoto.tile.reversering

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import com.pelsaza.android.ble.scan.ScanEventPublisher
import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.log.TLog
import com.pelsaza.core.time.DateProvider

class LegacyReverseRingScanner(context: Context,
                          bluetoothAdapter: BluetoothAdapter?,
                          scanWindowCounter: ScanWindowCounter,
                          private val scanEventPublisher: ScanEventPublisher,
                          private val dateProvider: DateProvider)
    : BaseScanner(context, bluetoothAdapter, scanWindowCounter) {

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
            processScanResult(scanResult)
        }

        override fun onBatchScanResults(scanResults: MutableList<ScanResult>) {
            // map is used only for its side effect, and the resulting list is discarded.
            scanResults.map { result -> processScanResult(result) }
        }

        override fun onScanFailed(errorCode: Int) {
            TLog.d(TAG, "scan failed: errorCode=$errorCode")
        }
    }

    override fun startScan(): Int {
        // If the base class has no LE scanner, the call is skipped but 0 is still returned. The
        // same callback object must be passed to stopScan.
        bluetoothLeScanner?.startScan(scanFilters(), scanSettings(), scanCallback)
        return 0
    }

    override fun stopScan(): Boolean {
        bluetoothLeScanner?.stopScan(scanCallback)
        return true
    }

    private fun processScanResult(result: ScanResult) {
        // ScanResult timestamps are nanoseconds since boot. They are converted to milliseconds for
        // the published event.
        val deviceTimestampMs = dateProvider.nanosToMillis(result.timestampNanos)
        scanEventPublisher.publish(TileScanResult(result, deviceTimestampMs))
    }
}
