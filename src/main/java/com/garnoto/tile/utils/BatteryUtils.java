package com.garnoto.tile.utils;

import android.os.BatteryManager;

public class BatteryUtils {

    public static int calculatePercentage(float charging, float scale) {
        // Rounds up, so 1 of 3 gives 34. A scale of 0 gives Integer.MAX_VALUE, or 0 when charging
        // is also 0.
        double asDouble = ((charging * 100) / scale);
        return (int) Math.ceil(asDouble);
    }

    public static boolean isChargingStatus(int status) {
        // A full battery also counts as charging.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        return isCharging;
    }
}
