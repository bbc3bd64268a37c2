/*
 * Android location service that routes every use of a single static TileLocationManager through
 * tasks posted to one static LocationServiceThread. The thread and manager are set up when the
 * class is first loaded, and static helpers let other code add or remove location listeners or
 * read the last location without a service instance. Each start command is first checked against
 * authentication and the device location setting, then its action string is dispatched in a posted
 * task to the matching manager method.
 */
package com.garnoto.tile.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.TileLocationManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.LocationConnectionChangedDelegate;
import com.garnoto.tile.responsibilities.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.threads.LocationServiceThread;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class TileLocationService extends Service {

    private static final String TAG = TileLocationService.class.getName();

    @Inject AuthenticationDelegate authenticationDelegate;
    @Inject PersistenceDelegate persistenceDelegate;
    @Inject LocationPermissionsRequestDelegate locationPermissionsRequestDelegate;
    @Inject LocationConnectionChangedDelegate locationConnectionChangedDelegate;
    @Inject DateProvider dateProvider;

    /**
     * Date key of the last day the location-disabled callback was raised; it starts null, so the
     * first disabled check in a new service instance always raises it.
     */
    private String lastLocationDisabledDate;

    /**
     * Shared by every service instance and assigned only by the task posted in
     * initLocationManager, so it is null until that task has run.
     */
    private static TileLocationManager tileLocationManager;

    static {
        // Runs once per class load; the thread must exist and be started before
        // initLocationManager posts to it.
        startLocationThread();
        initLocationManager();
    }

    /**
     * This field has no initializer, so the thread assigned from the static block above is kept;
     * adding one such as = null would reset it after the block runs.
     */
    private static LocationServiceThread locationServiceThread;

    private static void startLocationThread() {
        locationServiceThread = new LocationServiceThread(LocationServiceThread.class.getName());
        if (!locationServiceThread.isAlive()) {
            locationServiceThread.start();
            locationServiceThread.initHandler();
        }
    }

    private static void initLocationManager() {
        locationServiceThread.post(new Runnable() {
            @Override
            public void run() {
                tileLocationManager = new TileLocationManager(TileApplication.getComponent().getPersistenceDelegate(),
                        TileApplication.getComponent().getDateProvider(), TileApplication.getComponent().getAuthenticationDelegate());
                // The manager pushes locations to lastLocationListener, which stores each one in
                // the static snapshot that getLastLocation returns.
                tileLocationManager.addLocationListener(lastLocationListener);
            }
        });
    }

    private static TileLocationListener lastLocationListener = new TileLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LastLocationSeenRunnable.lastLocationSeen = location;
        }
    };

    private static class LastLocationSeenRunnable implements Runnable {

        public static Location lastLocationSeen;

        @Override
        public void run() {
            lastLocationSeen = tileLocationManager.getLastLocation();
        }
    }

    public static Location getLastLocation() {
        LastLocationSeenRunnable runnable = new LastLocationSeenRunnable();
        locationServiceThread.post(runnable);
        // Returns the snapshot as it is at call time; the posted runnable refreshes it from the
        // manager afterwards, so that refresh is seen by a later call, not this one.
        return LastLocationSeenRunnable.lastLocationSeen;
    }


    /**
     * Registration is queued as a task rather than made directly, so the listener is attached only
     * once the posted task runs.
     */
    public static void addLocationListener(final TileLocationListener listener) {
        locationServiceThread.post(new Runnable() {
            @Override
            public void run() {
                tileLocationManager.addLocationListener(listener);
            }
        });
    }

    public static void removeLocationListener(final TileLocationListener listener) {
        locationServiceThread.post(new Runnable() {
            @Override
            public void run() {
                tileLocationManager.removeLocationListener(listener);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Injection is repeated on every start command; the delegates below are null until this
        // has run.
        TileApplication.getComponent().inject(this);

        MasterLog.logInfo(TAG,"this=" + this + " onStartCommand=" +intent);
        // Unauthenticated users skip the location-setting check entirely and go straight to
        // command dispatch.
        if (authenticationDelegate.isAuthenticated()) {
            boolean areLocationServicesEnabled = LocationUtils.isLocationEnabled(this);
            if (!areLocationServicesEnabled) {
                MasterLog.logInfo(TAG, "Location Services disabled");
                String currentDateKey = GeneralUtils.getDateKey(dateProvider.getCurrentTime());
                // Raises the permissions-denied callback at most once per date key: a new key
                // notifies and persists it, while a second disabled start with the same key only
                // reloads the stored key and does not notify again.
                if (!currentDateKey.equals(lastLocationDisabledDate)) {
                    locationPermissionsRequestDelegate.onPermissionsDenied();
                    persistenceDelegate.saveLastLocationDisabledDate(currentDateKey);
                    lastLocationDisabledDate = currentDateKey;
                } else {
                    lastLocationDisabledDate = persistenceDelegate.getLastLocationDisabledDate();
                }
                locationConnectionChangedDelegate.onLocationDisconnected();
                // Returning here means no command is dispatched while location is off;
                // START_STICKY asks Android to restart the service later, with a null intent.
                return START_STICKY;
            } else {
                // Once location is on, the stored location state is cleared before the connected
                // callback fires.
                TileApplication.getLocationStateDelegate().clearLocationState();
                locationConnectionChangedDelegate.onLocationConnected();
            }
        }

        locationServiceThread.post(new Runnable() {
            @Override
            public void run() {

                // The manager gets the current geofence status before every command, so each
                // action runs with it.
                tileLocationManager.onGeofenceStatus(TileApplication.getGeofenceStatus());
                String action;
                if (intent == null) {
                    MasterLog.logInfo(TAG,"INTENT WAS NULL");
                    // A null intent, as Android sends when restarting a sticky service, is treated
                    // as a request to start low-power mode.
                    action = "CMD_START_LOW_POWER_MODE";
                } else {
                    MasterLog.logInfo(TAG, "INTENT WAS NOT NULL");
                    action = intent.getAction();
                }
                MasterLog.logInfo(TAG, "action=" + action);
                // The literal is on the left so a null action from the intent matches nothing and
                // falls through without dispatch.
                if ("CMD_FOREGROUND_LOCATION_UPDATES".equals(action)) {
                    tileLocationManager.startForegroundLocation();
                } else if ("CMD_START_LOW_POWER_MODE".equals(action)) {
                    tileLocationManager.startLowPowerModeIfIdle();

                } else if ("CMD_STOP_LOW_POWER_MODE".equals(action)) {
                    tileLocationManager.stopLowPowerModeIfIdle();

                } else if ("CMD_START_LOW_POWER_CYCLES_INTERVALS".equals(action)) {
                    tileLocationManager.startLowPowerOffIntervalIfIdle();
                } else if ("CMD_INTERVAL_ON_LOW_POWER_INTERVALS".equals(action)) {
                    tileLocationManager.startLowPowerOnIntervalIfIdle();
                } else if ("CMD_INTERVAL_OFF_LOW_POWER_INTERVALS".equals(action)) {
                    // intent cannot be null here, because a null intent was mapped to the
                    // low-power start action above.
                    boolean maybeSetOffEvenIfNoServices = intent.getBooleanExtra("SHOULD_GO_OFF_EVEN_WITH_NO_LOCATION", false);
                    tileLocationManager.enterLowPowerMode(maybeSetOffEvenIfNoServices);

                } else if ("CMD_INTERVAL_ON_LOST_CONNECTION".equals(action)) {
                    tileLocationManager.resumeAfterHighAccuracy();
                } else if ("CMD_STOP_LOCATION_UPDATE".equals(action)) {
                    tileLocationManager.removeLocationUpdates();

                } else if ("CMD_START_LOCATION_POLL_FOR_GEO_FENCE".equals(action)) {
                    tileLocationManager.pollForGeofence();

                } else if ("CMD_REMOVE_GEOFENCE".equals(action)) {
                    // Both geofence actions read the same EXTRA_GEO_FENCE_DATA list; a missing
                    // list is logged and the manager is not called.
                    ArrayList list = intent.getParcelableArrayListExtra("EXTRA_GEO_FENCE_DATA");
                    if (list != null) {
                        tileLocationManager.removeGeofences(list);
                    } else {
                        MasterLog.logInfo(TAG, action + ": List of geofences is null!");
                    }
                } else if ("CMD_ADD_GEOFENCE".equals(action)) {
                    ArrayList list = intent.getParcelableArrayListExtra("EXTRA_GEO_FENCE_DATA");
                    if (list != null) {
                        tileLocationManager.addGeofences(list);
                    } else {
                        MasterLog.logInfo(TAG, action + ": List of geofences is null!");
                    }
                } else if ("CMD_STOP_ALL_GEO_FENCE".equals(action)) {
                    tileLocationManager.stopGeoFencing();
                } else if ("CMD_START_ACTIVITY_RECOGNITION".equals(action)) {
                    tileLocationManager.startActivityRecognition();
                } else if ("CMD_STOP_ACTIVITY_RECOGNITION".equals(action)) {
                    tileLocationManager.stopActivityRecognition();
                } else if ("CMD_STOP_LOCATION_UPDATE_V1".equals(action)) {
                    tileLocationManager.stopAllLocationUpdates();
                }
            }
        });
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The disconnect task is posted before quit is called, so it is queued ahead of the thread
        // being told to stop.
        locationServiceThread.post(new Runnable() {
            @Override
            public void run() {
                tileLocationManager.disconnectAllLocationUpdates();
            }
        });
        locationServiceThread.quit();
        super.onDestroy();
    }



}
