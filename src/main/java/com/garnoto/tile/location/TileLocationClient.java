/*
 * Routes location work to one of two back ends according to the feature manager: when the feature
 * is enabled, the V2 manager handles listeners, last location and lifecycle; otherwise commands go
 * as Intents to the location service. App state events drive both, and in the service path opening
 * the app starts a 30-second on/off cycle of foreground updates while closing it falls back to
 * low-power mode. When the feature flag changes, two stored booleans record which back end was
 * last running so the other can be stopped, and the current foreground or background state is
 * replayed to the newly active one.
 */
package com.garnoto.tile.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Parcelable;

import com.garnoto.tile.featureflags.FeatureUpdateListener;
import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.location.locationupdate.TileLocationManagerV2;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.GeofenceControllerManager;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.services.TileLocationService;
import com.garnoto.tile.trackers.AppStateTracker;

import java.util.ArrayList;
import java.util.EnumSet;

public class TileLocationClient implements FeatureUpdateListener, AppStateTracker.AppStateListener {

    public static final String TAG = TileLocationClient.class.getName();
    /**
     * These flags persist across restarts: the upgrade key marks that the V1 service may still be
     * running and must be stopped on switching to V2, the downgrade key marks the same for V2 on
     * switching back.
     */
    private static final String SHOULD_UPGRADE_TO_LOCATION_V2_KEY = "SHOULD_UPGRADE_TO_LOCATION_V2";
    private static final String SHOULD_DOWNGRADE_TO_LOCATION_V1_KEY = "SHOULD_DOWNGRADE_TO_LOCATION_V1";

    /**
     * Counts app opens not yet matched by a close in the service path; the high-accuracy cycle
     * starts only when this reaches 1 and stops when it falls to 0 or below.
     */
    private int activeRequests;
    /**
     * True while the cycle is in its foreground-update half; the runnable flips it on each run.
     */
    private boolean highAccuracyActive;

    private Context context;
    private Handler handler;
    private AndroidOLocationFeatureManager featureManager;
    private TileLocationManagerV2 locationManagerV2;
    private AppStateTrackerDelegate appStateTracker;
    private SharedPreferences sharedPreferences;

    // Alternates between stopping updates and requesting foreground updates every 30 seconds
    private final Runnable highAccuracyRunnable = new Runnable() {
        @Override
        public void run() {
            if (highAccuracyActive) {
                highAccuracyActive = false;
                stopLocationUpdate(context);
            } else {
                highAccuracyActive = true;
                requestForegroundUpdate(context);
            }
            // Reposts itself on every run, so the cycle continues until removeCallbacks is called
            // in stopHighAccuracyUpdates or switchLocationVersion.
            handler.postDelayed(highAccuracyRunnable, 30000);
        }
    };

    @Deprecated
    private void incrementActiveRequests() {
        activeRequests++;
    }

    @Deprecated
    private void stopHighAccuracyUpdates() {
        MasterLog.debug(TAG, "Disabling High Accuracy location updates activeRequests: " + activeRequests);
        // Example: two opens and one close leave the count at 1 and the cycle running; a second
        // close brings it to 0, cancels the runnable and starts low power. Resetting to 0 keeps
        // extra closes from driving the count negative.
        activeRequests--;
        if (activeRequests <= 0) {
            handler.removeCallbacks(highAccuracyRunnable);
            highAccuracyActive = false;
            activeRequests=0;
            startLowPower(context);
        }
    }

    @Deprecated
    private boolean startHighAccuracyUpdates() {
        MasterLog.debug(TAG, "Attempting to start High Accuracy location updates activeRequests: " + activeRequests);
        // Only the count reaching exactly 1 posts the runnable, so a further open while already
        // counting does not start a second cycle. The first run turns foreground updates on, since
        // highAccuracyActive starts out false.
        if(activeRequests == 1){
            MasterLog.debug(TAG, "Starting High Accuracy location updates activeRequests: " + activeRequests);
            stopLowPower(context);
            handler.post(highAccuracyRunnable);
            return true;
        }
        return false;
    }

    public TileLocationClient(Context context,
                              AndroidOLocationFeatureManager featureManager,
                              TileLocationManagerV2 tileLocationManagerV2,
                              AppStateTrackerDelegate appStateTracker,
                              SharedPreferences sharedPreferences) {
        this.context = context;
        this.featureManager = featureManager;
        this.locationManagerV2 = tileLocationManagerV2;
        this.appStateTracker = appStateTracker;
        this.sharedPreferences = sharedPreferences;
        // The Handler binds to the Looper of the thread that builds this object, so the runnable
        // runs on that thread.
        this.handler = new Handler();
        featureManager.registerFeatureUpdateListener(this);
        appStateTracker.registerListener(this,
                EnumSet.of(
                        AppStateTrackerDelegate.AppStateEnum.APP_OPEN,
                        AppStateTrackerDelegate.AppStateEnum.APP_CLOSE,
                        AppStateTrackerDelegate.AppStateEnum.APP_CREATE,
                        AppStateTrackerDelegate.AppStateEnum.APP_UPGRADE,
                        AppStateTrackerDelegate.AppStateEnum.DEVICE_RESTART)
        );
    }

    public void stopLowPower(Context context) {
        MasterLog.debug(TAG, "stopLowPower");
        // Each service command below is sent only when the feature is disabled; in V2 mode these
        // methods just log.
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.stopLowPowerModeIntent(context));
        }
    }

    public void startLowPower(Context context) {
        MasterLog.debug(TAG, "startLowPower");
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.startLowPowerModeIntent(context));
        }
    }

    public void stopLocationUpdate(Context context) {
        MasterLog.debug(TAG, "stopLocationUpdate");
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.stopLocationUpdateIntent(context));
        }
    }

    public void requestForegroundUpdate(Context context) {
        MasterLog.debug(TAG, "getForegroundUpdate");
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.foregroundLocationUpdatesIntent(context));
        }
    }

    public void requestLocationOnLostConnection(Context context) {
        MasterLog.debug(TAG, "getLocationOnLostConnection");
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.intervalOnLostConnectionIntent(context));
        }
    }

    public void startLocationPollingForGeofence(Context context) {
        MasterLog.debug(TAG, "startLocationPollingForGeofence");
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.startLocationPollForGeofenceIntent(context));
        }
    }

    public void createGeofence(Context context, ArrayList<GeofenceControllerManager.TileGeofence> tileGeofences) {
        MasterLog.debug(TAG, "createGeofence");
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.addGeofenceIntent(context, tileGeofences));
        }
    }

    public void destroyGeofence(Context context, ArrayList<? extends Parcelable> geofences) {
        MasterLog.debug(TAG, "destroyGeofence");
        if(!featureManager.isFeatureEnabled()) {
            context.startService(LocationIntents.removeGeofenceIntent(context, geofences));
        }
    }

    /**
     * Listeners are added to whichever back end is active at this moment, and
     * unregisterLocationListener removes from whichever is active at its own call.
     */
    public void registerLocationListener(TileLocationListener tileLocationListener) {
        MasterLog.debug(TAG, "registerLocationListener");
        if (featureManager.isFeatureEnabled()) {
            locationManagerV2.addListener(tileLocationListener);
        } else {
            TileLocationService.addLocationListener(tileLocationListener);
        }

    }

    public void unregisterLocationListener(TileLocationListener tileLocationListener) {
        MasterLog.debug(TAG, "unregisterLocationListener");
        if (featureManager.isFeatureEnabled()) {
            locationManagerV2.removeListener(tileLocationListener);
        } else {
            TileLocationService.removeLocationListener(tileLocationListener);
        }
    }

    public Location getLastLocation() {
        return featureManager.isFeatureEnabled() ? locationManagerV2.getLastLocation() : TileLocationService.getLastLocation();
    }

    //region AppStateListener methods

    @Override
    public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appStateEnum) {
        // APP_OPEN and APP_CLOSE are also delivered from switchLocationVersion to replay the
        // current state after the flag changes.
        switch (appStateEnum) {
            case APP_OPEN:
                MasterLog.debug(TAG, "onAppOpened");
                if (featureManager.isFeatureEnabled()) {
                    locationManagerV2.onForeground();
                } else {
                    // The increment comes first because startHighAccuracyUpdates acts only when
                    // the count equals 1 after this open.
                    incrementActiveRequests();
                    startHighAccuracyUpdates();
                }
                break;
            case APP_CLOSE:
                MasterLog.debug(TAG, "onAppClosed");
                if (featureManager.isFeatureEnabled()) {
                    locationManagerV2.onBackground();
                } else {
                    stopHighAccuracyUpdates();
                }
                break;
            case APP_CREATE:
                MasterLog.debug(TAG, "onAppCreated");
                applyLocationMode(context, true);
                break;
            // Upgrade passes false, so in the service path an upgrade does not start low-power
            // mode, while create and restart do.
            case APP_UPGRADE:
                MasterLog.debug(TAG, "onAppUpgraded");
                applyLocationMode(context, false);
                break;
            case DEVICE_RESTART:
                MasterLog.debug(TAG, "deviceRestarted");
                applyLocationMode(context, true);
                break;
        }
    }

    /**
     * In V2 mode the manager is initialised regardless of updateLowPower; the flag only matters in
     * the service path.
     */
    private void applyLocationMode(Context context, boolean updateLowPower) {
        if (featureManager.isFeatureEnabled()) {
            locationManagerV2.init();
        } else if (updateLowPower) {
            startLowPower(context);
        }
    }
    //endregion

    //region FeatureUpdateListener methods

    @Override
    public void onFeatureUpdated(String featureName) {
        if ("android_o_location".equals(featureName)){
            MasterLog.debug(TAG, "is featureName enabled" + featureManager.isFeatureEnabled());
            switchLocationVersion();
        }
    }

    private void switchLocationVersion() {
        if (featureManager.isFeatureEnabled()) {
            // Marks V2 as running so a later switch back stops it; if the upgrade flag is set, the
            // V1 service is told to stop and the flag is cleared, so that stop is sent once per
            // switch.
            setShouldDowngradeToV1(true);
            if (shouldUpgradeToV2()) {
                setShouldUpgradeToV2(false);
                context.startService(LocationIntents.stopLocationUpdateV1Intent(context));
                MasterLog.debug(TAG, "stopLocationUpdateV1");
            }
            // Cancelling the cycle and zeroing the counters lets a later return to V1 start fresh
            // from the replayed APP_OPEN.
            handler.removeCallbacks(highAccuracyRunnable);
            highAccuracyActive = false;
            activeRequests = 0;
        } else {
            // Mirror of the branch above: V1 is marked as possibly running, and V2 is stopped only
            // if it was marked as running.
            setShouldUpgradeToV2(true);
            if (shouldDowngradeToV1()) {
                setShouldDowngradeToV1(false);
                locationManagerV2.stopAll();
                MasterLog.debug(TAG, "stopLocationUpdateV2");
            }
        }

        // Replays the current state so the newly active back end starts foreground or background
        // work without waiting for the next real event; after a switch from V2 the counter starts
        // at 0, so this open brings it to 1 and starts the cycle.
        if(appStateTracker.isAppInForeground()) {
            onAppStateChanged(AppStateTrackerDelegate.AppStateEnum.APP_OPEN);
        } else {
            onAppStateChanged(AppStateTrackerDelegate.AppStateEnum.APP_CLOSE);
        }
    }

    //endregion


    private void setShouldUpgradeToV2(boolean shouldUpgrade) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reads that follow see the new value.
        sharedPreferences.edit()
                .putBoolean(SHOULD_UPGRADE_TO_LOCATION_V2_KEY, shouldUpgrade)
                .apply();
    }

    private boolean shouldUpgradeToV2() {
        // Defaults to true, so with nothing stored the V1 service is told to stop.
        return sharedPreferences.getBoolean(SHOULD_UPGRADE_TO_LOCATION_V2_KEY, true);
    }

    private void setShouldDowngradeToV1(boolean shouldDowngrade) {
        sharedPreferences.edit()
                .putBoolean(SHOULD_DOWNGRADE_TO_LOCATION_V1_KEY, shouldDowngrade)
                .apply();
    }

    private boolean shouldDowngradeToV1() {
        // Defaults to false: with nothing stored, V2 is not stopped when the feature turns off.
        return sharedPreferences.getBoolean(SHOULD_DOWNGRADE_TO_LOCATION_V1_KEY, false);
    }
}
