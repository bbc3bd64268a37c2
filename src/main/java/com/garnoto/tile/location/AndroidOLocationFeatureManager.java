/*
 * Each getter reads one key of this feature from featureFlagManager, passing featureName on every
 * call, while createDefaultBundle gives each key a default of the same type its getter reads it
 * with. Nothing is cached, so values can change between calls. Listeners for updates are added
 * through the inherited addListener.
 */
package com.garnoto.tile.location;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureUpdateListener;
import com.garnoto.tile.featureflags.UpdateSupportedFeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;

/**
 * Flags for location on Android O and later: whether the newer location path is used, the
 * foreground and background update intervals, the circular geofences set around the last
 * location, and the delays before geofence registration and the discovery report job.
 */
public class AndroidOLocationFeatureManager extends UpdateSupportedFeatureManager {
    /**
     * Keys within this feature's bundle, each given a default in createDefaultBundle.
     */
    private static final String ENABLE = "enable";
    private static final String ENABLE_GEOFENCE = "enable_geofence";
    private static final String ENABLE_STILLNESS_TEST = "enable_stillness_test";
    /**
     * Keys ending in _ms hold milliseconds and are read as longs.
     */
    private static final String FOREGROUND_INTERVAL = "foreground_interval_ms";
    private static final String FOREGROUND_FASTEST_INTERVAL = "foreground_fastest_interval_ms";
    private static final String BACKGROUND_INTERVAL = "background_interval_ms";
    private static final String BACKGROUND_FASTEST_INTERVAL = "background_fastest_interval_ms";
    private static final String GEOFENCE_INITIAL_RADIUS = "geofence_initial_radius";
    private static final String GEOFENCE_RADIUS_STEP = "geofence_radius_step";
    private static final String GEOFENCE_RADIUS_STEP_INCREASE = "geofence_radius_step_increase";
    private static final String CIRCULAR_GEOFENCE_COUNT = "circular_geofence_count";
    private static final String GEOFENCE_REGISTRATION_DELAY = "geofence_registration_delay_ms";
    /**
     * Unlike the _ms keys, this delay is in seconds and is read as an int.
     */
    private static final String REPORT_JOB_DELAY_SECONDS = "report_job_delay_seconds";

    public AndroidOLocationFeatureManager(
            FeatureFlagManager featureFlagManager,
            DefaultFeatureFlagDataStore defaultFeatureFlagDataStore,
            FeatureFlagUpdater featureFlagUpdater) {
        // The name given here identifies the feature, and each getter below passes featureName to
        // its lookup.
        super("android_o_location", featureFlagManager, defaultFeatureFlagDataStore, featureFlagUpdater);
    }

    /**
     * Defaults by type: booleans for the switches, longs for intervals and the registration delay,
     * floats for the geofence sizes, and ints for the count and the report delay.
     */
    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean(ENABLE, true);
        bundle.putBoolean(ENABLE_GEOFENCE, true);
        // Of the three switches, only the stillness test defaults to off.
        bundle.putBoolean(ENABLE_STILLNESS_TEST, false);
        bundle.putLong(FOREGROUND_INTERVAL, 10_000L); // 10 seconds
        bundle.putLong(FOREGROUND_FASTEST_INTERVAL, 5_000L); // 5 seconds
        // The L suffix makes this long arithmetic: 15 * 60_000L gives 900_000 ms.
        bundle.putLong(BACKGROUND_INTERVAL, 15 * 60_000L); // 15 minutes
        bundle.putLong(BACKGROUND_FASTEST_INTERVAL, 5 * 60_000L); // 5 minutes
        // The circular geofences default to an initial radius of 100, a step of 100, a step
        // increase of 2 and a count of three.
        bundle.putFloat(GEOFENCE_INITIAL_RADIUS, 100f);
        bundle.putFloat(GEOFENCE_RADIUS_STEP, 100f);
        bundle.putFloat(GEOFENCE_RADIUS_STEP_INCREASE, 2f);
        bundle.putInt(CIRCULAR_GEOFENCE_COUNT, 3);
        bundle.putLong(GEOFENCE_REGISTRATION_DELAY, 5_000L); // 5 seconds
        // This is 60 as an int of seconds, while the geofence registration delay is kept in
        // milliseconds.
        bundle.putInt(REPORT_JOB_DELAY_SECONDS, 60);
        return bundle;
    }

    /**
     * Delegates to the inherited isEnabled().
     */
    public boolean isFeatureEnabled() {
        return isEnabled();
    }

    /**
     * Adds the listener through the inherited addListener.
     */
    public void registerFeatureUpdateListener(FeatureUpdateListener listener) {
        addListener(listener);
    }

    /**
     * Asks featureFlagManager again on every call, so the result can differ from an earlier read.
     */
    public boolean isGeofenceEnabled() {
        return featureFlagManager.getBoolean(featureName, ENABLE_GEOFENCE);
    }

    public boolean isStillnessTestEnabled() {
        return featureFlagManager.getBoolean(featureName, ENABLE_STILLNESS_TEST);
    }

    /**
     * The default is 10_000 ms, and the fastest interval below defaults to 5_000 ms.
     */
    public long getForegroundInterval() {
        return featureFlagManager.getLong(featureName, FOREGROUND_INTERVAL);
    }

    public long getForegroundFastestInterval() {
        return featureFlagManager.getLong(featureName, FOREGROUND_FASTEST_INTERVAL);
    }

    /**
     * The default is 900_000 ms, and the fastest interval below defaults to 300_000 ms.
     */
    public long getBackgroundInterval() {
        return featureFlagManager.getLong(featureName, BACKGROUND_INTERVAL);
    }

    public long getBackgroundFastestInterval() {
        return featureFlagManager.getLong(featureName, BACKGROUND_FASTEST_INTERVAL);
    }

    public float getGeofenceInitialRadius() {
        return featureFlagManager.getFloat(featureName, GEOFENCE_INITIAL_RADIUS);
    }

    public float getGeofenceRadiusStep() {
        return featureFlagManager.getFloat(featureName, GEOFENCE_RADIUS_STEP);
    }

    public float getGeofenceRadiusStepIncrease() {
        return featureFlagManager.getFloat(featureName, GEOFENCE_RADIUS_STEP_INCREASE);
    }

    /**
     * Read as an int, with a default of 3.
     */
    public int getCircularGeofenceCount() {
        return featureFlagManager.getInt(featureName, CIRCULAR_GEOFENCE_COUNT);
    }

    /**
     * Milliseconds, with a default of 5_000.
     */
    public long getGeofenceRegistrationDelay() {
        return featureFlagManager.getLong(featureName, GEOFENCE_REGISTRATION_DELAY);
    }

    /**
     * Seconds, with a default of 60.
     */
    public int getReportJobDelaySeconds() {
        return featureFlagManager.getInt(featureName, REPORT_JOB_DELAY_SECONDS);
    }
}
