/*
 * Keeps two running totals of reported tile locations in the HealthPersistor and reports both
 * through buildBundle; the totals grow only when the health feature was enabled at construction.
 */
package com.garnoto.tile.analytics.health.trackers;

import android.os.Bundle;

import com.garnoto.tile.analytics.health.HealthFeatureManager;
import com.garnoto.tile.analytics.health.HealthPersistor;

public class ReportHealthTracker extends HealthTracker {
    /**
     * Sampled once in the constructor; when false the add methods return without writing, though
     * buildBundle still reads the stored totals.
     */
    private final boolean enabled;


    ReportHealthTracker(HealthPersistor persistor, HealthFeatureManager healthFeatureManager) {
        super(persistor);
        this.enabled = healthFeatureManager.isEnabled();
    }

    @Override
    public Bundle buildBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("tile_locations_reported", persistor.getInt(
                "tile_locations_reported"));
        bundle.putInt("user_tile_locations_reported", persistor.getInt(
                "user_tile_locations_reported"));
        return bundle;
    }

    public void addTileLocationsReported(int numberOfLocationsReported) {
        if (!enabled) {
            return;
        }
        // Adds the given count as it is, so zero leaves the total unchanged.
        persistor.incrementInt("tile_locations_reported", numberOfLocationsReported);
    }

    public void addUserTileLocationsReported(int numberOfLocationsReported) {
        if (!enabled) {
            return;
        }
        persistor.incrementInt("user_tile_locations_reported", numberOfLocationsReported);
    }
}
