/*
 * Holds the scan count that the how-to-scan screen shows in its second instruction.
 */
package com.pelsaza.brinotia.ui.intro

data class ScanAndSecureHowToScanViewState(
    val numberOfScans: Int,
)
