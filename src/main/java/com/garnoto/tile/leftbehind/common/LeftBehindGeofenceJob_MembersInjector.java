package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository;
import com.garnoto.tile.location.geofence.TileGeofenceClient;

import dagger.MembersInjector;

/**
 * Each method sets one field with no null check, so the calls can run in any order. A field stays
 * unset until its own method runs, and all four must be non-private.
 */
public final class LeftBehindGeofenceJob_MembersInjector implements MembersInjector<LeftBehindGeofenceJob> {
    public static void injectDwellRepository(LeftBehindGeofenceJob leftBehindGeofenceJob, GeoTriggerDwellRepository geoTriggerDwellRepository) {
        leftBehindGeofenceJob.dwellRepository = geoTriggerDwellRepository;
    }

    public static void injectLogger(LeftBehindGeofenceJob leftBehindGeofenceJob, LeftBehindLogger leftBehindLogger) {
        leftBehindGeofenceJob.logger = leftBehindLogger;
    }

    public static void injectFeatureManager(LeftBehindGeofenceJob leftBehindGeofenceJob, LeftHomeWithoutXFeatureManager leftHomeWithoutXFeatureManager) {
        leftBehindGeofenceJob.featureManager = leftHomeWithoutXFeatureManager;
    }

    public static void injectGeofenceClient(LeftBehindGeofenceJob leftBehindGeofenceJob, TileGeofenceClient tileGeofenceClient) {
        leftBehindGeofenceJob.geofenceClient = tileGeofenceClient;
    }
}
