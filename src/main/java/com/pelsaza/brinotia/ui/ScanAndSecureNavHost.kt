package com.pelsaza.brinotia.ui

/**
 * Implemented by the activity that holds the scan-and-secure screens; it performs the actual
 * navigation, sharing and finishing.
 */
interface ScanAndSecureNavHost {
    fun navigateBack()
    fun close()
    fun startScan()
    fun shareResults(summary: String)
    fun showSafetyTips()
    fun showProductImages(productCode: String)
}
