/*
 * Contract for app-state tracking: reporting activity starts and stops, asking whether the app is
 * open, registering listeners per state and broadcasting a state to them.
 */
package com.garnoto.tile.appstate;

import java.util.EnumSet;

public interface AppStateTrackerDelegate {

    /**
     * AppStateTracker itself raises only APP_OPEN and APP_CLOSE; the other values reach listeners
     * only through notifyListeners.
     */
    enum AppStateEnum {
        APP_OPEN,
        APP_CLOSE,
        DEVICE_RESTART,
        APP_UPGRADE,
        APP_CREATE
    }

    void activityStarted();

    void activityStopped();

    boolean isAppOpen();

    void addListener(AppStateTracker.AppStateListener listener, EnumSet<AppStateTrackerDelegate.AppStateEnum> states);

    void removeListener(AppStateTracker.AppStateListener listener, EnumSet<AppStateTrackerDelegate.AppStateEnum> states);

    void notifyListeners(AppStateEnum state);
}
