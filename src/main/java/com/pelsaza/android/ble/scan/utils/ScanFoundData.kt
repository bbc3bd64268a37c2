package com.pelsaza.android.ble.scan.utils

/**
 * Found-scan counters of the current scan window, stored as JSON by ScanWindowCounter. A new scan
 * starts from a fresh instance.
 */
data class ScanFoundData(
    var lastFoundTimeMs: Long = 0L,
    var foundCount: Int = 0
)
