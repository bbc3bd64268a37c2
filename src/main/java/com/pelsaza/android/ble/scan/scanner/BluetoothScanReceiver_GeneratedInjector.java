/*
 * Implemented by the application's generated component to inject a BluetoothScanReceiver's fields.
 */
package com.pelsaza.android.ble.scan.scanner;

public interface BluetoothScanReceiver_GeneratedInjector {
    void injectReceiver(BluetoothScanReceiver bluetoothScanReceiver);
}
