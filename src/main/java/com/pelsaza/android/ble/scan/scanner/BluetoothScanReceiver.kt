/*
 * Turns a scan broadcast into either a failure notice or a batch of results for the rest of the
 * scan code. handleIntent first recovers the ScanType that BluetoothScannerImpl packed into the
 * PendingIntent. It then checks for an error code before it looks at results. Results go, in
 * order, to scannedDeviceTracker, scanEventPublisher, scanResultNotifier and scanWindowCounter.
 */
package com.pelsaza.android.ble.scan.scanner

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.pelsaza.android.ble.scan.ScanEventPublisher
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.utils.common.VersionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives the scan results and scan errors delivered through the scan PendingIntent.
 */
@Suppress("unused", "DEPRECATION")
@AndroidEntryPoint
class BluetoothScanReceiver : Hilt_BluetoothScanReceiver() {

    @Inject lateinit var scanResultNotifier: ScanResultNotifier
    @Inject lateinit var scannedDeviceTracker: ScannedDeviceTracker
    @Inject lateinit var scanEventPublisher: ScanEventPublisher
    @Inject lateinit var scanWindowCounter: ScanWindowCounter
    @Inject lateinit var clock: TileClock

    override fun getStartReason(): StartReason = StartReason.Scan

    override fun inject() {
        // no op
    }

    override fun handleIntent(context: Context, intent: Intent) {
        // The ScanType sits in a nested Bundle under "scanType", as createPendingIntent writes it.
        // If the bundle is missing or holds something other than a ScanType, the type falls back
        // to ScanType.None.
        val scanType = intent.getBundleExtra("scanType")
            ?.let { bundle ->
                if (VersionUtils.isTiramisuOrAbove()) {
                    bundle.getParcelable("scanType", ScanType::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("scanType") as? ScanType
                }
            }
            ?: ScanType.None

        when {
            isError(intent) -> {
                // The `!!` holds because isError already confirmed the error-code extra exists. An
                // intent carrying both extras is treated as an error.
                val errorCode = intent.extras!!.getInt(BluetoothLeScanner.EXTRA_ERROR_CODE)
                scanResultNotifier.notifyScanFailedAsync(scanType, errorCode)
            }
            else -> {
                val scanResults = if (VersionUtils.isTiramisuOrAbove()) {
                    intent.getParcelableArrayListExtra(
                        BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT,
                        ScanResult::class.java
                    )
                } else {
                    intent.getParcelableArrayListExtra<ScanResult>(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
                }
                // A null or empty batch returns before recordFoundScan. Such a broadcast then
                // counts toward scanWindowCounter.hasNoFoundScans, which stopScan's callback
                // reads.
                if (scanResults.isNullOrEmpty()) {
                    return
                }
                scannedDeviceTracker.onDevicesScanned(scanResults)
                scanEventPublisher.publishMacAddressRssis(scanResults)
                scanResultNotifier.notifyScanResultsAsync(scanResults)
                scanWindowCounter.recordFoundScan()
            }
        }
    }

    /**
     * True when either the error-code extra or the result-list extra is present.
     */
    override fun shouldHandle(intent: Intent): Boolean {
        return isError(intent) || hasScanResults(intent)
    }

    private fun isError(intent: Intent): Boolean {
        return intent.hasExtra(BluetoothLeScanner.EXTRA_ERROR_CODE)
    }

    private fun hasScanResults(intent: Intent): Boolean {
        return intent.hasExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
    }
}
