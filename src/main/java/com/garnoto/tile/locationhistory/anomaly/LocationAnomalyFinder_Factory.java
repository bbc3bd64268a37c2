/*
 * Builds LocationAnomalyFinder objects from the location database, a LocationAnomalyFactory and a
 * LocationAnomalyLogger, each taken from its own provider at the moment get() is called.
 */
package com.garnoto.tile.locationhistory.anomaly;

import com.pelsaza.android.data.db.TileLocationDb;

import javax.inject.Provider;

public final class LocationAnomalyFinder_Factory implements Provider {
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<LocationAnomalyFactory> anomalyFactoryProvider;
    public final Provider<LocationAnomalyLogger> anomalyLoggerProvider;

    public LocationAnomalyFinder_Factory(Provider<TileLocationDb> tileLocationDbProvider, Provider<LocationAnomalyFactory> anomalyFactoryProvider, Provider<LocationAnomalyLogger> anomalyLoggerProvider) {
        this.tileLocationDbProvider = tileLocationDbProvider;
        this.anomalyFactoryProvider = anomalyFactoryProvider;
        this.anomalyLoggerProvider = anomalyLoggerProvider;
    }

    /**
     * Each call creates a new finder. Whether the database, factory and logger it receives are
     * shared with other objects depends on what the providers return.
     */
    @Override
    public Object get() {
        return new LocationAnomalyFinder(this.tileLocationDbProvider.get(), this.anomalyFactoryProvider.get(), this.anomalyLoggerProvider.get());
    }
}
