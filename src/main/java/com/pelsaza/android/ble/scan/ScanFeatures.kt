package com.pelsaza.android.ble.scan

/**
 * Single capability query; implementations decide how BLE scan support is detected.
 */
interface ScanFeatures {
    /**
     * Returns whether the device supports BLE scan.
     */
    fun isScanSupported(): Boolean
}
