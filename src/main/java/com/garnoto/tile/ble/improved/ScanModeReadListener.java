/*
 * Callback receiving a TileBleScanMode.BleMode once a scan mode is read.
 */
package com.garnoto.tile.ble.improved;

import com.garnoto.tile.ble.TileBleScanMode;

public interface ScanModeReadListener {

    void onScanModeRead(TileBleScanMode.BleMode mode);
}
