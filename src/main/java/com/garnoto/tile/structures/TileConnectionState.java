/*
 * Holds the previous and current BLE state of one device so the pair can be exported as a CSV row
 * or as a JSON-like string. update moves the old logged state into bleGattMode and lastStateTime,
 * then stores the new state.
 */
package com.garnoto.tile.structures;

import android.os.Build;

import com.garnoto.tile.ble.BaseBleGattCallback;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;

@Deprecated
public class TileConnectionState {

    public BaseBleGattCallback.BleGattMode bleGattMode;
    public TileConnectionStateCacheDelegate.LogBleState logState;
    /**
     * -1 means no state time has been recorded yet.
     */
    public long lastStateTime;

    public TileConnectionState() {
        lastStateTime = -1;
        logState = new TileConnectionStateCacheDelegate.LogBleState();
    }

    /**
     * applyState must run before logState is replaced, because it copies the old logState into the
     * previous-state fields.
     */
    public void update(TileConnectionStateCacheDelegate.LogBleState newState) {
        applyState(newState.time, newState.mode);
        logState = newState;
    }

    public final void applyState(long stateTime, BaseBleGattCallback.BleGattMode state) {
        // The first DISCOVERED only records its time and leaves bleGattMode null; any later update
        // copies the old state. Example: DISCOVERED at 100, then another mode at 200, leaves
        // bleGattMode DISCOVERED and lastStateTime 100.
        if (state == BaseBleGattCallback.BleGattMode.DISCOVERED) {
            if (lastStateTime == -1) {
                lastStateTime = stateTime;
            } else {
                bleGattMode = logState.mode;
                lastStateTime = logState.time;
            }
        } else {
            bleGattMode = logState.mode;
            lastStateTime = logState.time;
        }
    }

    public String toCsv() {
        // The columns are device model, SDK level, address, previous mode and time, current mode
        // and time, rssi, and the activating flag.
        return String.format("%s,%s,%s,%s,%d,%s,%d,%s,%s", Build.MODEL, Build.VERSION.SDK_INT,
                logState.address, bleGattMode, lastStateTime, logState.mode, logState.time,
                logState.rssi, logState.activating);
    }

    @Override
    public String toString() {
        // Every value, numbers included, is written as a quoted string.
        String json =
                "{\"model\":\"%s\", " +
                "\"osVersion\":\"%s\", "+
                "\"address\":\"%s\", "+
                "\"prevState\":\"%s\", "+
                "\"prevStateTime\":\"%d\", "+
                "\"currentState\":\"%s\", "+
                "\"currentStateTime\":\"%d\", "+
                "\"rssi\":\"%d\", "+
                "\"isActivating\":\"%s\"}";

        String formatted = String.format(json, Build.MODEL, Build.VERSION.SDK_INT,
                logState.address, bleGattMode, lastStateTime, logState.mode, logState.time,
                logState.rssi, logState.activating);
        return formatted;
    }
}
