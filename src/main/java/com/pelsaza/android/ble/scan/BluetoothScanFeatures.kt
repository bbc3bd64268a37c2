/*
 * Exposes one scan setting to implementers, a timeout in milliseconds.
 */
package com.pelsaza.android.ble.scan

public interface BluetoothScanFeatures {

    public fun getTimeoutMillis(): Long
}
