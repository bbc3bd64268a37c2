package com.garnoto.tile.reversering

import com.pelsaza.android.ble.scan.scanner.ScanStopReason

/**
 * Scanner for reverse ring operations
 */
interface ReverseRingScanner {

    /**
     * Start a scan for reverse ring operations
     *
     * @param callback receives the [StartScanResult]
     */
    fun startScan(callback: (StartScanResult) -> Unit)

    /**
     * Stop the reverse ring scan
     */
    fun stopScan(failureReason: ScanStopReason)

}
