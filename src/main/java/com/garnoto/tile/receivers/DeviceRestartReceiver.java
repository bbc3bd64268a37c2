/*
 * Restarts background work after a broadcast, whatever the intent's action, and logs that action.
 * Only when the user has background scanning enabled does it start the BLE service and report a
 * DEVICE_RESTART state change. Otherwise it logs that the start is skipped.
 */
package com.garnoto.tile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

public class DeviceRestartReceiver extends BroadcastReceiver {
    public static final String TAG = DeviceRestartReceiver.class.getName();

    PersistenceDelegate persistenceDelegate;
    TileBleClient tileBleClient;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must come first, since persistenceDelegate and tileBleClient stay null until this
        // injection.
        TileApplication.getAppComponent().inject(this);
        MasterLog.log(TAG, "Received the Broadcast for device restart");
        String action = intent.getAction();
        MasterLog.log(TAG, "Received Intent: " + action);
        // The action string is logged but never checked, so every intent this receiver gets is
        // treated as a restart.
        if(persistenceDelegate.isBackgroundScanningEnabled()) {
            MasterLog.log(TAG, "STARTING TILE BLE SERVICE");
            tileBleClient.startBleService(context);
            MasterLog.log(TAG, "STARTING TILE LOCATION SERVICE");
            TileApplication.getAppComponent().appStateTrackerDelegate().notifyStateChanged(AppStateTrackerDelegate.AppStateEnum.DEVICE_RESTART);
        } else {
            MasterLog.log(TAG, "User has disabled scanning in background. Not starting the TileBleService");
        }       
    }

}
