/*
 * Runs a stillness experiment gated by a location feature flag. When the flag is on, the manager
 * subscribes to still enter and exit transitions, marks the device still on enter, and grades each
 * incoming location against the baseline stored while still. The still flag and the baseline live
 * in StillnessPersistor, and the enabled field records the flag as of the last init or tearDown.
 * Exits, errors, client start or stop, device restarts and app upgrades all clear the still state.
 */
package com.garnoto.tile.location.still;

import android.location.Location;
import android.os.Handler;

import com.garnoto.tile.appstate.AppStateTracker;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate.AppStateEnum;
import com.garnoto.tile.featureflags.FeatureUpdateListener;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.location.TileLocationListener;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.activitytransition.ActivityTransitionClient;
import com.garnoto.tile.location.activitytransition.ActivityTransitionListener;
import com.garnoto.tile.location.activitytransition.ActivityTransitionListeners;
import com.garnoto.tile.location.activitytransition.TileActivityTransition;
import com.garnoto.tile.location.activitytransition.TileActivityTransitionEvent;

import java.util.EnumSet;

public class StillnessManager {
    private final FeatureUpdateListener featureUpdateListener = new FeatureUpdateListenerImpl();
    private final ActivityTransitionClient activityTransitionClient;
    private final StillnessPersistor persistor;
    private final StillnessLogger logger;
    private final AndroidOLocationFeatureManager locationFeatureManager;
    private final ActivityTransitionListeners activityTransitionListeners;
    private final TileLocationListeners tileLocationListeners;
    private final AppStateTrackerDelegate appStateTrackerDelegate;
    private final Handler handler;
    /**
     * True only between an init that found the flag on and the next tearDown. The feature listener
     * compares it with the flag so that init or tearDown is not repeated.
     */
    private boolean enabled;
    private ActivityTransitionListener activityTransitionListener;
    private TileLocationListener tileLocationListener;
    private AppStateTracker.AppStateListener appStateListener;

    StillnessManager(ActivityTransitionClient activityTransitionClient,
                     StillnessPersistor persistor,
                     StillnessLogger stillnessLogger,
                     AndroidOLocationFeatureManager locationFeatureManager,
                     ActivityTransitionListeners activityTransitionListeners,
                     TileLocationListeners tileLocationListeners,
                     AppStateTrackerDelegate appStateTrackerDelegate,
                     Handler handler) {
        this.activityTransitionClient = activityTransitionClient;
        this.persistor = persistor;
        this.logger = stillnessLogger;
        this.locationFeatureManager = locationFeatureManager;
        this.activityTransitionListeners = activityTransitionListeners;
        this.tileLocationListeners = tileLocationListeners;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.handler = handler;

        // Registered once, before init, so a later flag change is seen whether or not the test
        // starts enabled. It stays attached even while the test is disabled.
        locationFeatureManager.addListener(featureUpdateListener);
        init();
    }

    private void init() {
        enabled = locationFeatureManager.isStillnessTestEnabled();
        // When the flag is off, nothing else is registered and the listener fields stay null.
        if (!enabled) {
            return;
        }

        activityTransitionListener = new ActivityTransitionListenerImpl();
        activityTransitionListeners.registerListener(activityTransitionListener);

        tileLocationListener = new TileLocationListenerImpl();
        tileLocationListeners.registerListener(tileLocationListener);

        appStateListener = new AppStateListenerImpl();
        // Subscribes only to restart and upgrade; AppStateListenerImpl turns both into
        // stopStillness.
        appStateTrackerDelegate.addListener(appStateListener, EnumSet.of(AppStateEnum.DEVICE_RESTART, AppStateEnum.APP_UPGRADE));

        // Starting the client is deferred to the handler's thread and requests both the enter and
        // exit transitions of the still activity.
        handler.post(() -> {
            TileActivityTransition transitionEnter = new TileActivityTransition("still", "enter");
            TileActivityTransition transitionExit = new TileActivityTransition("still", "exit");
            activityTransitionClient.start(transitionEnter, transitionExit);
        });
    }

    /**
     * Reached only from the feature listener while enabled is true, so the listener fields set by
     * init are non-null here.
     */
    private void tearDown() {
        enabled = false;

        activityTransitionListeners.unregisterListener(activityTransitionListener);
        activityTransitionListener = null;

        tileLocationListeners.unregisterListener(tileLocationListener);
        tileLocationListener = null;

        appStateTrackerDelegate.removeListener(appStateListener, EnumSet.allOf(AppStateEnum.class));
        appStateListener = null;

        persistor.clearStill();

        handler.post(activityTransitionClient::stop);
    }

    /**
     * Logs an exit only when a still state existed, so repeated calls produce a single still_exit
     * event.
     */
    private void stopStillness() {
        if (persistor.isStill()) {
            logger.logStillExit();
        }
        persistor.clearStill();
    }

    private class FeatureUpdateListenerImpl implements FeatureUpdateListener {
        @Override
        public void onFeatureUpdated2(String key) {
            if (!"android_o_location".equals(key)) {
                return;
            }
            // If the flag matches the last applied state there is nothing to do, which keeps
            // repeated updates from running init or tearDown twice.
            if (enabled == locationFeatureManager.isStillnessTestEnabled()) {
                return;
            }
            if (locationFeatureManager.isStillnessTestEnabled()) {
                init();
            } else {
                tearDown();
            }
        }
    }

    private class AppStateListenerImpl implements AppStateTracker.AppStateListener {
        @Override
        public void onAppStateChanged(AppStateEnum stateEnum) {
            switch (stateEnum) {
                case DEVICE_RESTART:
                case APP_UPGRADE:
                    stopStillness();
                    break;
            }
        }
    }

    private class TileLocationListenerImpl implements TileLocationListener {
        @Override
        public void onLocationChanged(Location newLocation, String source) {
            // If the flag turned off before the feature listener ran, stillness is cleared here
            // instead of grading the location.
            if (!locationFeatureManager.isStillnessTestEnabled()) {
                stopStillness();
                return;
            }
            if (!persistor.isStill()) {
                return;
            }
            Location lastLocation = persistor.getLocation();
            if (lastLocation == null) {
                logger.logFirstLocation(newLocation);
            } else if (!isWithinCombinedAccuracy(lastLocation, newLocation)) {
                logger.logFailure(lastLocation, newLocation);
            } else if (!isWithinAccuracy(lastLocation, newLocation)) {
                logger.logWarning(lastLocation, newLocation);
            } else {
                logger.logSuccess(lastLocation, newLocation);
            }
            // Every graded location replaces the baseline, so each comparison is against the
            // previous fix, not the first one.
            persistor.setLocation(newLocation);
        }
    }

    private class ActivityTransitionListenerImpl implements ActivityTransitionListener {
        @Override
        public void onStarted() {
            // Any start, stop or error of the client clears stillness, so still is set only by an
            // enter transition received afterward.
            stopStillness();
        }

        @Override
        public void onStopped() {
            stopStillness();
        }

        @Override
        public void onTransition(TileActivityTransitionEvent event) {
            if (!"still".equals(event.activity)) {
               return;
            }
            // An exit, or any transition while the flag is off, clears stillness; only an enter
            // with the flag on marks the device still.
            if (!locationFeatureManager.isStillnessTestEnabled() || !"enter".equals(event.transition)) {
                stopStillness();
                return;
            }
            persistor.setStill();
            logger.logStillEnter();
        }

        @Override
        public void onError(Exception e) {
            stopStillness();
        }
    }

    private boolean isWithinAccuracy(Location oldLocation, Location newLocation) {
        float difference = oldLocation.distanceTo(newLocation);
        // True when the distance fits inside either accuracy, so the larger of the two radii
        // decides.
        return (difference <= oldLocation.getAccuracy() || difference <= newLocation.getAccuracy());
    }

    private boolean isWithinCombinedAccuracy(Location oldLocation, Location newLocation) {
        float distance = oldLocation.distanceTo(newLocation);
        return distance <= oldLocation.getAccuracy() + newLocation.getAccuracy();
    }
}
