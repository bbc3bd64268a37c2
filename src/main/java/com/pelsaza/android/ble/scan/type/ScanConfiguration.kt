/*
 * Holds the settings, filter list and priority that describe one BLE scan.
 */
package com.pelsaza.android.ble.scan.type

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings

data class ScanConfiguration(
    val scanSettings: ScanSettings,
    val filters: List<ScanFilter>,
    val priority: Int
)
