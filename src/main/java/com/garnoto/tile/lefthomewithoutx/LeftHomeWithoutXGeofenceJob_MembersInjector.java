/*
 * Fills the geofence job's four package-private fields from their providers. The job gets these
 * dependencies through field injection rather than a constructor. onRunJob asks the app component
 * to inject the job before it uses any of them. Passing a null instance throws a
 * NullPointerException instead of being skipped.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.location.geofence.TileGeofenceClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftHomeWithoutXGeofenceJob_MembersInjector implements MembersInjector<LeftHomeWithoutXGeofenceJob> {
    private final Provider<TileGeofenceClient> geofenceClientProvider;

    private final Provider<LeftHomeWithoutXLogger> loggerProvider;

    private final Provider<LeftHomeWithoutXRepository> repositoryProvider;

    private final Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider;

    public LeftHomeWithoutXGeofenceJob_MembersInjector(Provider<TileGeofenceClient> geofenceClientProvider, Provider<LeftHomeWithoutXLogger> loggerProvider, Provider<LeftHomeWithoutXRepository> repositoryProvider, Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider) {
        this.geofenceClientProvider = geofenceClientProvider;
        this.loggerProvider = loggerProvider;
        this.repositoryProvider = repositoryProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    /**
     * Each Provider is asked once per injection. The job's fields stay null until this runs.
     */
    @Override public void injectMembers(LeftHomeWithoutXGeofenceJob instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.geofenceClient = geofenceClientProvider.get();
        instance.logger = loggerProvider.get();
        instance.repository = repositoryProvider.get();
        instance.featureManager = featureManagerProvider.get();
    }

    /**
     * Static entry point that pairs the four providers with the job's fields.
     */
    public static MembersInjector<LeftHomeWithoutXGeofenceJob> create(Provider<TileGeofenceClient> geofenceClientProvider, Provider<LeftHomeWithoutXLogger> loggerProvider, Provider<LeftHomeWithoutXRepository> repositoryProvider, Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider) {
        return new LeftHomeWithoutXGeofenceJob_MembersInjector(geofenceClientProvider, loggerProvider, repositoryProvider, featureManagerProvider);
    }
}
