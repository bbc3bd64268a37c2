/*
 * Keeps one DeviceSignalInfo per device address and uses each entry's retry count to decide which
 * devices still need a connection attempt. addOrUpdateRetry stores entries only for devices not
 * already connected as a user tile. onGattModeChanged adjusts the counts as the connection state
 * moves. getPendingRetries returns the entries with a positive count whose device is still not
 * connected as a user tile. removeDuplicates, getPendingRetries and addOrUpdateRetry lock on the
 * map itself, and the connection state comes from BleControlStatusManager's callback for each
 * address.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.ble.BaseBleGattCallback;
import com.garnoto.tile.ble.BaseBleGattCallback.BleGattMode;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.structures.TileConnectionQueue.DeviceSignalInfo;
import com.pelsaza.android.log.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Deprecated
public class RetryConnectionManager implements RetryConnectionDelegate {
    public static final String TAG = ("tile.ble." + RetryConnectionManager.class.getName());
    public final BleControlStatusManager bleControlStatusManager;
    /**
     * Keyed by device address. setRetryCount changes the stored values in place rather than
     * replacing them.
     */
    public Map<String, DeviceSignalInfo> signalInfoByAddress = new HashMap();

    public RetryConnectionManager(BleControlStatusManager bleControlStatusManager) {
        this.bleControlStatusManager = bleControlStatusManager;
    }

    @Override
    public void removeDuplicates(DeviceSignalInfo deviceSignalInfo) {
        synchronized (this.signalInfoByAddress) {
            Iterator it = this.signalInfoByAddress.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String tileIdValue = deviceSignalInfo.getTileIdValue();
                String address = deviceSignalInfo.getAddress();
                String tileIdValue2 = ((DeviceSignalInfo) entry.getValue()).getTileIdValue();
                String address2 = ((DeviceSignalInfo) entry.getValue()).getAddress();
                if (tileIdValue != null && tileIdValue.equals(tileIdValue2) && !address.equals(address2)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public List<DeviceSignalInfo> getPendingRetries() {
        List<DeviceSignalInfo> pendingRetries = new ArrayList();
        List<Map.Entry> entries;
        // The entries are copied under the lock, so the callback lookups and count resets below
        // run without holding it.
        synchronized (this.signalInfoByAddress) {
            entries = new ArrayList(this.signalInfoByAddress.entrySet());
        }
        for (Map.Entry entry : entries) {
            DeviceSignalInfo deviceSignalInfo = (DeviceSignalInfo) entry.getValue();
            // Counts of zero or below are never returned.
            if (deviceSignalInfo.getRetryCount() > 0) {
                BaseBleGattCallback callback = this.bleControlStatusManager.getCallback((String) entry.getKey());
                // A missing callback counts as not connected, so the device stays pending. A
                // device already connected as a user tile has its count reset to 0 instead, which
                // also keeps it out of later results.
                if (callback == null || !BleGattMode.CONNECTED_AND_IS_USER_TILE.equals(callback.getGattMode())) {
                    pendingRetries.add(deviceSignalInfo);
                } else {
                    setRetryCount(deviceSignalInfo.getAddress(), 0);
                }
            }
        }
        return pendingRetries;
    }

    @Override
    public void addOrUpdateRetry(DeviceSignalInfo deviceSignalInfo) {
        // A null argument is ignored, and so is any device already connected as a user tile.
        if (deviceSignalInfo != null) {
            BaseBleGattCallback callback = this.bleControlStatusManager.getCallback(deviceSignalInfo.getAddress());
            if (callback == null || !BleGattMode.CONNECTED_AND_IS_USER_TILE.equals(callback.getGattMode())) {
                String address = deviceSignalInfo.getAddress();
                synchronized (this.signalInfoByAddress) {
                    // Example: with a stored count of 2, a new count of 3 replaces the entry, but
                    // a new count of 2 keeps the stored one. Only a strictly higher count or the
                    // value -132 wins.
                    if (shouldReplaceSignalInfo((DeviceSignalInfo) this.signalInfoByAddress.get(address), deviceSignalInfo)) {
                        this.signalInfoByAddress.put(address, deviceSignalInfo);
                    }
                }
            }
        }
    }

    @Override
    public void onGattModeChanged(BleGattMode bleGattMode, String address) {
        DeviceSignalInfo deviceSignalInfo = (DeviceSignalInfo) this.signalInfoByAddress.get(address);
        // Read before the update so the log can show the old count.
        int retryCount = deviceSignalInfo == null ? 0 : deviceSignalInfo.getRetryCount();
        // CONNECTED_AND_IS_USER_TILE resets the count to 0, and DISCONNECTED lowers it by one, so
        // 3 becomes 2. CONNECTED sets it to 3 only when it was -132, and any other mode leaves it
        // alone. An address with no entry is unaffected, because setRetryCount ignores it.
        if (BleGattMode.CONNECTED_AND_IS_USER_TILE.equals(bleGattMode)) {
            setRetryCount(address, 0);
        } else if (BleGattMode.DISCONNECTED.equals(bleGattMode)) {
            setRetryCount(address, deviceSignalInfo == null ? 0 : deviceSignalInfo.getRetryCount() - 1);
        } else if (BleGattMode.CONNECTED.equals(bleGattMode) && retryCount == -132) {
            setRetryCount(address, 3);
        }
        String tag = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("address ");
        stringBuilder.append(address);
        stringBuilder.append(" bleGattMode ");
        stringBuilder.append(bleGattMode);
        stringBuilder.append(" retryCount was =");
        stringBuilder.append(retryCount);
        stringBuilder.append(" new retryCount=");
        // setRetryCount changes this same object, so this prints the updated count.
        stringBuilder.append(deviceSignalInfo != null ? deviceSignalInfo.getRetryCount() : 0);
        TLog.i(tag, stringBuilder.toString());
    }

    /**
     * Does nothing for an address that has no entry; it never creates one.
     */
    public final void setRetryCount(String address, int retryCount) {
        DeviceSignalInfo deviceSignalInfo = (DeviceSignalInfo) this.signalInfoByAddress.get(address);
        if (deviceSignalInfo != null) {
            deviceSignalInfo.setRetryCount(retryCount);
        }
    }

    /**
     * A missing existing entry is always replaced, and a null new entry never replaces anything.
     * Otherwise the new entry wins on a strictly higher retry count or on a count of exactly -132.
     */
    public final boolean shouldReplaceSignalInfo(DeviceSignalInfo existingInfo, DeviceSignalInfo newInfo) {
        if (existingInfo == null) {
            return true;
        }
        if (newInfo == null) {
            return false;
        }
        if (newInfo.getRetryCount() > existingInfo.getRetryCount() || newInfo.getRetryCount() == -132) {
            return true;
        }
        return false;
    }
}
