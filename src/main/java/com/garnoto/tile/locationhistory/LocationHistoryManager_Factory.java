/*
 * Turns stored providers into a LocationHistoryManager on request, so the database, API client,
 * feature manager and clock are resolved lazily rather than when the factory is built.
 */
package com.garnoto.tile.locationhistory;

import com.garnoto.tile.locationhistory.api.LocationHistoryApi;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

/**
 * Builds LocationHistoryManager from four providers: the location database, the history API, the
 * feature manager and the clock.
 */
public final class LocationHistoryManager_Factory implements Provider {
    /**
     * The four fields are public and final: the constructor sets them once and every get() reads
     * them, in the order the manager's constructor expects.
     */
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<LocationHistoryApi> apiProvider;
    public final Provider<LocationHistoryFeatureManager> featureManagerProvider;
    public final Provider<TileClock> tileClockProvider;

    public LocationHistoryManager_Factory(Provider<TileLocationDb> tileLocationDbProvider, Provider<LocationHistoryApi> apiProvider, Provider<LocationHistoryFeatureManager> featureManagerProvider, Provider<TileClock> tileClockProvider) {
        this.tileLocationDbProvider = tileLocationDbProvider;
        this.apiProvider = apiProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.tileClockProvider = tileClockProvider;
    }

    /**
     * Returns Object through the raw Provider interface. Every call constructs a new manager, and
     * any exception from a provider's get() propagates out unchanged.
     */
    @Override
    public Object get() {
        return new LocationHistoryManager(this.tileLocationDbProvider.get(), this.apiProvider.get(), this.featureManagerProvider.get(), this.tileClockProvider.get());
    }
}
