package com.garnoto.tile.utils;

import android.os.BatteryManager;

public class BatteryUtils {

    public static int calculatePercentage(float level, float scale) {
        // Rounds up, so 1 of 3 gives 34. A scale of 0 gives Integer.MAX_VALUE, or 0 when level is
        // also 0.
        return (int) Math.ceil((level * 100) / scale);
    }

    public static boolean isChargingStatus(int status) {
        // A full battery also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
