/*
 * Lists four stateless singleton receiver kinds, including None, so callers can compare them by
 * identity.
 */
package com.pelsaza.android.ble.scan

public sealed class ScanResultReceiver {

    public object None : ScanResultReceiver()

    public object ScanCallback : ScanResultReceiver()

    public object BluetoothScanReceiver : ScanResultReceiver()

    public object ReverseRingScanReceiver : ScanResultReceiver()
}
