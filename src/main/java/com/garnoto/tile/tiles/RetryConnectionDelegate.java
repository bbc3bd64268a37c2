/*
 * Contract for tracking connection retries per device: add or update entries, drop duplicates by
 * tile id, list the retries still pending, and react to GATT mode changes.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.ble.BaseBleGattCallback.BleGattMode;
import com.garnoto.tile.structures.TileConnectionQueue.DeviceSignalInfo;

import java.util.List;

@Deprecated
public interface RetryConnectionDelegate {

    void removeDuplicates(DeviceSignalInfo deviceSignalInfo);

    List<DeviceSignalInfo> getPendingRetries();

    void addOrUpdateRetry(DeviceSignalInfo deviceSignalInfo);

    void onGattModeChanged(BleGattMode bleGattMode, String address);
}
