/*
 * Events the how-to-scan screen sends up to its fragment's handler.
 */
package com.pelsaza.brinotia.ui.intro

sealed class ScanAndSecureHowToScanScreenEvent {
    object StartScan : ScanAndSecureHowToScanScreenEvent()
    object BackPress : ScanAndSecureHowToScanScreenEvent()
}
