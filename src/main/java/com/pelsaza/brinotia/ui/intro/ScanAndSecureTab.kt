package com.pelsaza.brinotia.ui.intro

/**
 * The tabs of the Scan and Secure intro, in display order: lost and found (scan a QR code), then
 * scan for unknown tiles.
 */
enum class ScanAndSecureTab {
    SCAN_QR_CODE,
    SCAN_UNKNOWN_TILE
}
