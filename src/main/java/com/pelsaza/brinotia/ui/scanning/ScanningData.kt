/*
 * Immutable snapshot of scan progress; updates are made with copy().
 */
package com.pelsaza.brinotia.ui.scanning

internal data class ScanningData(
    val isScanning: Boolean,
    val scansCompleted: Int,
    val showStopAction: Boolean
)
