/*
 * Android service that hands each start command to TileBleJobManager and lets it choose the
 * restart policy; it cannot be bound. Dependencies are injected in onCreate, so onStartCommand,
 * onTaskRemoved and onDestroy rely on that having run first.
 */
package com.garnoto.tile.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.ble.TileBleJobManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.LocalPrefsDelegate;

import javax.inject.Inject;

public class TileBleService extends Service {

    public static final String TAG = TileBleService.class.getName();

    @Inject TileBleJobManager tileBleJobManager;
    @Inject LocalPrefsDelegate localPrefsDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        TileApplication.getComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        MasterLog.logDebug(TAG,"received action=SERVICE_DESTROYED this=" + this );
        tileBleJobManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MasterLog.logInfo(TAG,"this=" + this + " onStartCommand=" +intent);
        int response;
        if (intent != null) {
            // The action is copied into the extras under EXTRA_ACTION because handleIntent
            // receives only the Bundle, not the Intent.
            intent.putExtra("EXTRA_ACTION", intent.getAction());
            response = tileBleJobManager.handleIntent(intent.getExtras());
        } else {
            // A null intent, as Android delivers when restarting a sticky service, returns
            // START_NOT_STICKY without calling the job manager.
            response = START_NOT_STICKY;
        }
        return response;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        MasterLog.logInfo(TAG, "onTaskRemoved");
        // Only when keep-alive is off does removing the app's task stop this service and clear the
        // job manager's user state.
        if (!localPrefsDelegate.isKeepAliveEnabled()) {
            stopService(new Intent(this, TileBleService.class));
            tileBleJobManager.clearUserState();
        }
    }


}
