/*
 * Passes location state change broadcasts on to the app's location manager only when the app is in
 * the background and has not been swiped away. In every case it first logs the intent and both
 * flags.
 */
package com.garnoto.tile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

public class LocationStateReceiver extends BroadcastReceiver {

    public static final String TAG = LocationStateReceiver.class.getName();

    AppStateTrackerDelegate appStateTrackerDelegate;
    PersistenceDelegate persistenceDelegate;

    @Override
    public void onReceive(Context context, Intent intent) {
        TileApplication.getAppComponent().inject(this);

        boolean hasBeenSwipedAway = persistenceDelegate.hasBeenSwipedAway();
        boolean isAppOpen = appStateTrackerDelegate.isAppInForeground();
        MasterLog.log(TAG, "LocationStateReceiver received intent=" + intent + " isAppOpen:"
                + isAppOpen + " hasBeenSwipedAway:" + hasBeenSwipedAway);
        // Example: with the app closed and not swiped away, both flags are false, so the location
        // manager is called. If either flag is true, nothing happens beyond the log.
        if (!hasBeenSwipedAway && !isAppOpen) {
            TileApplication.getAppComponent().locationManager().onLocationStateChanged(context);
        }
    }
}
