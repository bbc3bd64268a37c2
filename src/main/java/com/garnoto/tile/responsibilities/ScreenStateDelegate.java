/*
 * Declares queries for whether the screen is on or locked and whether the device is idle.
 */
package com.garnoto.tile.responsibilities;

public interface ScreenStateDelegate {

    boolean isScreenOn();
    boolean isScreenLocked();
    boolean isDeviceIdle();
}
