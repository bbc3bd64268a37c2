/*
 * Holds the active scan's type, the caller's failure callback and its PendingIntent, which is null
 * for callback scans.
 */
package com.pelsaza.android.ble.scan.scanner

import android.app.PendingIntent
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.core.ble.utils.ScanFailureReason

data class ScanDataHolder(
    val scanType: ScanType,
    val onFailureCallback: (ScanType, ScanFailureReason) -> Unit,
    val pendingIntent: PendingIntent?
)
