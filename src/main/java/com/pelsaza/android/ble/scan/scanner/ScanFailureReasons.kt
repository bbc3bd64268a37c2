package com.pelsaza.android.ble.scan.scanner

import android.bluetooth.le.ScanCallback
import com.pelsaza.core.ble.utils.ScanFailureReason

/**
 * Maps a ScanCallback error code (from onScanFailed or the PendingIntent's error extra) to its
 * ScanFailureReason. An unknown code counts as an internal error.
 */
fun toScanFailureReason(errorCode: Int): ScanFailureReason =
    when (errorCode) {
        ScanCallback.SCAN_FAILED_ALREADY_STARTED -> ScanFailureReason.SCAN_FAILED_ALREADY_STARTED
        ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> ScanFailureReason.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED
        ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> ScanFailureReason.SCAN_FAILED_INTERNAL_ERROR
        ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> ScanFailureReason.SCAN_FAILED_FEATURE_UNSUPPORTED
        ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> ScanFailureReason.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES
        ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> ScanFailureReason.SCAN_FAILED_SCANNING_TOO_FREQUENTLY
        else -> ScanFailureReason.SCAN_FAILED_INTERNAL_ERROR
    }
