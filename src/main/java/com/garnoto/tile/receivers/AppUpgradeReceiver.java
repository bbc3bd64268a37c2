/*
 * Reacts to the app being replaced by a new version by resetting the persisted last-check and
 * last-fetch timestamps to 0. It then starts the BLE service and reports an APP_UPGRADE state
 * change. Other actions are ignored.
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

public class AppUpgradeReceiver extends BroadcastReceiver {

    public final static String TAG = AppUpgradeReceiver.class.getName();

    PersistenceDelegate persistenceDelegate;
    TileBleClient tileBleClient;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Injection runs before the action check, so the fields are set even for ignored intents.
        TileApplication.getAppComponent().inject(this);

        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {

            MasterLog.log(TAG, "App Upgraded To " + TileApplication.getAppVersion());

            // Both timestamps are written before the BLE service starts and before the state
            // change is reported.
            persistenceDelegate.setLastCheckTimestamp(0L);
            persistenceDelegate.setLastFetchTimestamp(0L);

            tileBleClient.startBleService(context);

            TileApplication.getAppComponent().appStateTrackerDelegate().notifyStateChanged(AppStateTrackerDelegate.AppStateEnum.APP_UPGRADE);
        }
    }
}
