/*
 * JSON snapshot of the running scan, read back on restart.
 */
package com.pelsaza.android.ble.scan.client

internal data class ScanDataSet(
    val scanType: String,
    val duration: Long?,
    val scanStartTime: Long,
)
