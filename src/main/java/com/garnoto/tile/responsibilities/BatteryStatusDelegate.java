/*
 * Declares battery level as an int getter and setter, plus a charging flag that can only be
 * written.
 */
package com.garnoto.tile.responsibilities;

public interface BatteryStatusDelegate {

    int getBatteryLevel();

    void setBatteryLevel(int level);

    void setBatteryCharging(boolean isCharging);

}
