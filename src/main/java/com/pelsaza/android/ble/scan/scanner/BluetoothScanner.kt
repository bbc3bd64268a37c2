package com.pelsaza.android.ble.scan.scanner

import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.type.ScanConfiguration
import com.pelsaza.core.ble.utils.ScanFailureReason

/**
 * BluetoothScannerImpl.startPendingScan never calls the platform scanner. It only stores the scan
 * state and registers for results, and onStarted is called only after a scan has actually started.
 */
interface BluetoothScanner {
    /**
     *  @param onFailure: called when the scan fails after it was requested
     */
    fun startScan(
        scanType: ScanType,
        configuration: ScanConfiguration,
        onStarted: (ScanType) -> Unit,
        onFailure: (ScanType, ScanFailureReason) -> Unit
    )

    /**
     *  @param onFailure: called when the scan fails after it was requested
     */
    fun startPendingScan(
        scanType: ScanType,
        configuration: ScanConfiguration,
        onFailure: (ScanType, ScanFailureReason) -> Unit
    )

    /**
     * @param callback invoked once the scan has been stopped
     */
    fun stopScan(stopReason: ScanStopReason, callback: (Boolean) -> Unit)
}
