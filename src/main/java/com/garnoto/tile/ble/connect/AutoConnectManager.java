/*
 * Reconnects Tiles and schedules or cancels ConnectToUserTilesJob in response to app lifecycle
 * events and BLE connection changes. The work happens only when AndroidOFeatureManager reports
 * support at construction; otherwise every field is null, no listener is registered, and the
 * instance does nothing. The two inner listeners read the outer client and scheduler, which are
 * set in the supported branch.
 */
package com.garnoto.tile.ble.connect;

import com.garnoto.tile.appstate.AppStateTracker;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.managers.BleConnectionChangedManager;

import java.util.EnumSet;

public class AutoConnectManager {

    private final TileBleClient tileBleClient;
    private final ConnectToUserTilesJob.Scheduler scheduler;

    private final AppStateTracker.AppStateListener appStateListener;
    private final BleConnectionChangedListener bleConnectionChangedListener;

    AutoConnectManager(TileBleClient tileBleClient, ConnectToUserTilesJob.Scheduler scheduler,
                       AppStateTrackerDelegate appStateTrackerDelegate,
                       AndroidOFeatureManager androidOFeatureManager,
                       BleConnectionChangedManager bleConnectionChangedManager) {
        // Support is checked once; registration happens only here, so a later change in support
        // has no effect on this instance.
        if (androidOFeatureManager.isSupported()) {
            this.tileBleClient = tileBleClient;
            this.scheduler = scheduler;

            appStateListener = new AppStateListenerImpl();
            // Only these four states are subscribed to.
            appStateTrackerDelegate.registerListener(appStateListener, EnumSet.of(
                    AppStateTrackerDelegate.AppStateEnum.APP_CREATE,
                    AppStateTrackerDelegate.AppStateEnum.APP_OPEN,
                    AppStateTrackerDelegate.AppStateEnum.APP_CLOSE,
                    AppStateTrackerDelegate.AppStateEnum.DEVICE_RESTART));

            bleConnectionChangedListener = new BleConnectionChangedListenerImpl();
            bleConnectionChangedManager.registerListener(bleConnectionChangedListener);
        } else {
            this.tileBleClient = null;
            this.scheduler = null;
            appStateListener = null;
            bleConnectionChangedListener = null;
        }
    }

    private class AppStateListenerImpl implements AppStateTracker.AppStateListener {

        @Override
        public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appState) {
            // APP_CREATE connects and cancels the job, APP_OPEN connects and schedules it,
            // APP_CLOSE and DEVICE_RESTART only cancel it.
            switch (appState) {
                case APP_CREATE:
                    tileBleClient.autoConnect();
                    scheduler.cancelJob();
                    break;
                case APP_OPEN:
                    tileBleClient.autoConnect();
                    scheduler.scheduleJob();
                    break;
                case APP_CLOSE:
                case DEVICE_RESTART:
                    scheduler.cancelJob();
                    break;
                // Any other state does nothing.
                default:
                    break;
            }
        }
    }

    private class BleConnectionChangedListenerImpl implements BleConnectionChangedListener {

        @Override
        public void onBleConnectionChanged(boolean isEnabled) {
            // Only a change to enabled triggers autoConnect; a disable is ignored.
            if (!isEnabled) return;
            tileBleClient.autoConnect();
        }
    }
}
