/*
 * Supplies a LeftBehindGeofenceJob with its dwell repository, logger and geofence client. Three
 * providers are stored at construction. Each injectMembers call resolves all three in the order
 * repository, logger, client, and passes each result to its own static setter.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository;
import com.garnoto.tile.location.geofence.TileGeofenceClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method sets one field with no null check, so the calls can run in any order. A field stays
 * unset until its own method runs, and all three must be non-private.
 */
public final class LeftBehindGeofenceJob_MembersInjector implements MembersInjector<LeftBehindGeofenceJob> {
    /**
     * Each provider is resolved on every injectMembers call, so two injected jobs get whatever the
     * provider returns, shared or new.
     */
    private final Provider<GeoTriggerDwellRepository> geoTriggerDwellRepositoryProvider;

    private final Provider<LeftBehindLogger> leftBehindLoggerProvider;

    private final Provider<TileGeofenceClient> tileGeofenceClientProvider;

    public LeftBehindGeofenceJob_MembersInjector(Provider<GeoTriggerDwellRepository> geoTriggerDwellRepositoryProvider, Provider<LeftBehindLogger> leftBehindLoggerProvider, Provider<TileGeofenceClient> tileGeofenceClientProvider) {
        this.geoTriggerDwellRepositoryProvider = geoTriggerDwellRepositoryProvider;
        this.leftBehindLoggerProvider = leftBehindLoggerProvider;
        this.tileGeofenceClientProvider = tileGeofenceClientProvider;
    }

    /**
     * Same as the constructor: it stores the providers without resolving any of them.
     */
    public static MembersInjector<LeftBehindGeofenceJob> create(Provider<GeoTriggerDwellRepository> geoTriggerDwellRepositoryProvider, Provider<LeftBehindLogger> leftBehindLoggerProvider, Provider<TileGeofenceClient> tileGeofenceClientProvider) {
        return new LeftBehindGeofenceJob_MembersInjector(geoTriggerDwellRepositoryProvider, leftBehindLoggerProvider, tileGeofenceClientProvider);
    }

    @Override
    public void injectMembers(LeftBehindGeofenceJob instance) {
        // If a provider throws, the fields after it stay unset while the fields before it remain
        // assigned. For example, a failing logger provider leaves geoTriggerDwellRepository set
        // and tileGeofenceClient unset.
        injectGeoTriggerDwellRepository(instance, geoTriggerDwellRepositoryProvider.get());
        injectLeftBehindLogger(instance, leftBehindLoggerProvider.get());
        injectTileGeofenceClient(instance, tileGeofenceClientProvider.get());
    }

    /**
     * Accepts null and stores it, replacing any earlier value.
     */
    public static void injectGeoTriggerDwellRepository(LeftBehindGeofenceJob leftBehindGeofenceJob, GeoTriggerDwellRepository geoTriggerDwellRepository) {
        leftBehindGeofenceJob.geoTriggerDwellRepository = geoTriggerDwellRepository;
    }

    public static void injectLeftBehindLogger(LeftBehindGeofenceJob leftBehindGeofenceJob, LeftBehindLogger leftBehindLogger) {
        leftBehindGeofenceJob.leftBehindLogger = leftBehindLogger;
    }

    public static void injectTileGeofenceClient(LeftBehindGeofenceJob leftBehindGeofenceJob, TileGeofenceClient tileGeofenceClient) {
        leftBehindGeofenceJob.tileGeofenceClient = tileGeofenceClient;
    }
}
