/*
 * Contract for starting and stopping scans of a given ScanType, with a callback that reports why a
 * scan stopped.
 */
package com.pelsaza.android.ble.scan.client

import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.scanner.ScanStopReason

interface ScanClient {

  fun startScan(type: ScanType, durationMillis: Long?)

  fun stopScan(type: ScanType, delay: Long, reason: ScanStopReason)

  fun onScanStopped(reason: ScanStopReason)

  companion object {
    // Shorthand for stopScan with a delay of 0.
    fun stopScanImmediately(client: ScanClient, type: ScanType, reason: ScanStopReason) {
      client.stopScan(type, 0, reason)
    }
  }
}
