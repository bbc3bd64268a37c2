package com.pelsaza.android.data.table

/**
 * Diagnostic data read from a tile at a time.
 */
interface Diagnostic {
    val tileUuid: String
    val diagnosticTimestamp: Long
    val diagnosticData: String
}
