/*
 * Counts location updates and geofence triggers in the HealthPersistor, adds up interval and
 * distance statistics between consecutive locations, and reads them back as a Bundle. When the
 * health feature is on at construction, the constructor registers a location listener and a
 * geofence listener and seeds the previous location from LocationPersistor. Each location callback
 * hands the previous and new location to recordLocationUpdate, which does its persistor writes on
 * the background executor. When the feature is off nothing is registered, so no counter changes
 * here, but buildBundle still reports whatever the persistor holds.
 */
package com.garnoto.tile.analytics.health.trackers;

import android.location.Location;
import android.os.Bundle;

import com.garnoto.tile.analytics.health.HealthFeatureManager;
import com.garnoto.tile.analytics.health.HealthPersistor;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListener;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.geofence.GeofenceListener;
import com.garnoto.tile.location.geofence.GeofenceListeners;

import java.util.Set;
import java.util.concurrent.Executor;

public class LocationHealthTracker extends HealthTracker {
    private final Executor bgExecutor;
    private final AppStateTrackerDelegate appStateTracker;
    private final TileLocationListener tileLocationListener;
    private final GeofenceListener geofenceListener;
    private final boolean enabled;
    /**
     * Previous location seen by the listener; it is read and replaced in onLocationChanged, so
     * each update is measured against the one before it.
     */
    private Location lastLocation;


    LocationHealthTracker(HealthPersistor persistor, Executor bgExecutor,
                          HealthFeatureManager healthFeatureManager, AppStateTrackerDelegate appStateTracker,
                          TileLocationListeners tileLocationListeners, GeofenceListeners geofenceListeners,
                          LocationPersistor locationPersistor) {
        super(persistor);
        this.bgExecutor = bgExecutor;
        // The feature flag is read once here; a later change does not register or unregister
        // listeners for this instance.
        this.enabled = healthFeatureManager.isEnabled();

        if (enabled) {
            this.appStateTracker = appStateTracker;
            tileLocationListener = new TileLocationListenerImpl();
            tileLocationListeners.registerListener(tileLocationListener);
            geofenceListener = new GeofenceListenerImpl();
            geofenceListeners.registerListener(geofenceListener);
            // Seeding from the persisted location lets the first update after construction still
            // produce an interval and a distance.
            lastLocation = locationPersistor.getLastLocation();
        } else {
            this.appStateTracker = null;
            tileLocationListener = null;
            geofenceListener = null;
        }
    }

    @Override
    public Bundle buildBundle() {
        Bundle bundle = new Bundle();

        bundle.putInt("location_updates", persistor.getInt(
                "location_updates"));
        bundle.putInt("location_updates_background", persistor.getInt(
                "location_updates_background"));

        bundle.putInt("geofences_triggered", persistor.getInt(
                "geofences_triggered"));

        bundle.putLong("location_interval", persistor.getLong(
                "location_interval"));
        bundle.putLong("location_interval_squares", persistor.getLong(
                "location_interval_squares"));

        bundle.putLong("location_distance", persistor.getLong(
                "location_distance"));
        bundle.putLong("location_distance_squares", persistor.getLong(
                "location_distance_squares"));

        bundle.putLong("location_freshness", persistor.getLong(
                "location_freshness"));

        return bundle;
    }

    /**
     * Takes both locations as arguments so the background task uses the pair captured at callback
     * time, not the field, which the listener overwrites right after calling this.
     */
    private void recordLocationUpdate(Location lastLocation, Location newLocation, boolean appOpen) {
        bgExecutor.execute(() -> {
            // Record a location update
            persistor.incrementInt("location_updates", 1);

            // The background count uses the app state the caller sampled when the update arrived.
            if (!appOpen) {
                persistor.incrementInt("location_updates_background", 1);
            }

            // Every update is counted above even without a pair, but the statistics below need
            // both endpoints; the first update with no seeded location stops here.
            if (lastLocation == null || newLocation == null) {
                return;
            }

            // Calculate the interval in seconds
            long timeDiffMilli = newLocation.getTime() - lastLocation.getTime();
            long intervalSeconds = timeDiffMilli / 1000;
            // Sub-second or backwards gaps truncate to zero or less and are dropped, which also
            // keeps the division below from dividing by zero.
            if (intervalSeconds <= 0) {
                return;
            }

            // Calculate the distance, less the accuracy of the two locations
            long distanceToTravelMeters = Math.round(lastLocation.distanceTo(newLocation) -
                    lastLocation.getAccuracy() - newLocation.getAccuracy());
            // Accuracy radii are subtracted so that movement within the combined error reads as
            // zero. For example, 100 m apart with accuracies 10 and 15 gives 75, and 20 m apart
            // with the same accuracies clamps to 0.
            distanceToTravelMeters = Math.max(0, distanceToTravelMeters);
            // Integer division: 75 m over 30 s gives 2.
            long calculatedVelocityMetersPerSecond = distanceToTravelMeters / intervalSeconds;

            // Bounds checking on the velocity. If over 50 m/s (112 mph), no health metric
            if (50 < calculatedVelocityMetersPerSecond) {
                return;
            }

            // Log the interval metrics
            persistor.incrementLong("location_interval",
                    intervalSeconds);
            // Together with the interval sum just added, this sum of squares is enough to derive a
            // mean and a variance; a 30 s interval adds 30 and 900.
            persistor.incrementLong("location_interval_squares",
                    intervalSeconds * intervalSeconds);

            // Stationary pairs still count toward the interval statistics but add nothing to the
            // distance ones.
            if (distanceToTravelMeters <= 0) {
                return;
            }

            // Log the distance metrics
            persistor.incrementLong("location_distance",
                    distanceToTravelMeters);
            // For 75 m this adds 5625, after 75 was added to the distance sum above.
            persistor.incrementLong("location_distance_squares",
                    distanceToTravelMeters * distanceToTravelMeters);
            // Adds the interval squared times the distance, e.g. 30 * 30 * 75 = 67500 for the pair
            // above.
            persistor.incrementLong("location_freshness",
                    intervalSeconds * intervalSeconds * distanceToTravelMeters);
        });
    }


    private class TileLocationListenerImpl implements TileLocationListener {
        @Override
        public void onLocationChanged(Location location, String type) {
            // Hands off the current pair before replacing lastLocation, and samples the app state
            // now rather than when the background task runs.
            recordLocationUpdate(lastLocation, location, appStateTracker.isAppOpen());
            lastLocation = location;
        }
    }

    private class GeofenceListenerImpl implements GeofenceListener {
        @Override
        public void onGeofenceEvent(Set<String> geofenceIds, String triggeringGeofence,
                                        Location triggeringLocation) {
            // Counts one trigger per event, however many geofence ids it carries; this write
            // happens on the callback's thread, not on the background executor.
            persistor.incrementInt("geofences_triggered", 1);
        }
    }
}
