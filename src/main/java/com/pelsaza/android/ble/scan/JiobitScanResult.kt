/*
 * Holds only an id string; ScanEventBus wraps each in ScanEvent.Jiobit.
 */
package com.pelsaza.android.ble.scan

public data class JiobitScanResult(
  public val id: String
)
