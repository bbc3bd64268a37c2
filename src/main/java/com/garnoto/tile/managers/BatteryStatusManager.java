/*
 * Keeps the battery level as a percentage and a charging flag. Both are seeded from the sticky
 * battery-changed intent returned when the receiver is registered, and later updates come through
 * the BatteryStatusDelegate setters.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.garnoto.tile.receivers.BatteryStatusReceiver;
import com.garnoto.tile.responsibilities.BatteryStatusDelegate;
import com.garnoto.tile.utils.BatteryUtils;

public class BatteryStatusManager implements BatteryStatusDelegate {

    private static final String TAG = BatteryStatusManager.class.getName();

    private int batteryLevel;
    private boolean isCharging;

    public BatteryStatusManager(Context context, BatteryStatusReceiver batteryStatusReceiver) {
        // registerReceiver returns the current sticky battery intent, or null when none is
        // available.
        Intent registerReceiver = context.registerReceiver(batteryStatusReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (registerReceiver != null) {
            // Missing extras fall back to -1 before the percentage is computed.
            int currentLevel = registerReceiver.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int maxLevel = registerReceiver.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int percent = BatteryUtils.getBatteryPercentage(currentLevel, maxLevel);

            setBatteryLevel(percent);

            int status = registerReceiver.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = BatteryUtils.isCharging(status);
            setBatteryCharging(isCharging);
        } else {
            // Without an intent, the level is -1 and charging is false.
            setBatteryLevel(-1);
            setBatteryCharging(false);
        }
    }

    //
    // BatteryStatusDelegate
    //

    @Override
    public void setBatteryCharging(boolean isCharging) {
        this.isCharging = isCharging;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
}
