package com.garnoto.tile.reversering

import com.pelsaza.core.ble.utils.ScanFailureReason

/**
 * Start scan result transfer object
 *
 * @param success Whether the scan started successfully
 * @param failureReason If the scan was unsuccessful, the reason it failed
 */
data class StartScanResult(val success: Boolean, val failureReason: ScanFailureReason?)
