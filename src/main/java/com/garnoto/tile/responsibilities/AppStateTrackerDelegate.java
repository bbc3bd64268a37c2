/*
 * Tracks the app lifecycle. Listeners register for a chosen EnumSet of AppStateEnum values, and
 * notifyStateChanged, onAppOpened and onAppClosed feed state changes in.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.trackers.AppStateTracker;

import java.util.EnumSet;

public interface AppStateTrackerDelegate {
    void registerListener(AppStateTracker.AppStateListener appStateListener, EnumSet<AppStateEnum> appStateEnums);

    void onAppOpened();

    void onAppClosed();

    boolean isAppInForeground();

    enum AppStateEnum {
        APP_OPEN,
        APP_CLOSE,
        DEVICE_RESTART,
        APP_UPGRADE,
        APP_CREATE
    }

    void notifyStateChanged(AppStateEnum appStateEnum);
}
