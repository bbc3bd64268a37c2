/*
 * Creates GeoClusterProvider objects from the location database and the location history feature
 * delegate, reading both providers on each get() call.
 */
package com.garnoto.tile.locationhistory.v2.cluster;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.pelsaza.android.data.db.TileLocationDb;

import javax.inject.Provider;

public final class GeoClusterProvider_Factory implements Provider {
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<LocationHistoryFeatureDelegate> featureDelegateProvider;

    public GeoClusterProvider_Factory(Provider<TileLocationDb> tileLocationDbProvider, Provider<LocationHistoryFeatureDelegate> featureDelegateProvider) {
        this.tileLocationDbProvider = tileLocationDbProvider;
        this.featureDelegateProvider = featureDelegateProvider;
    }

    /**
     * Returns a new GeoClusterProvider on each call, passing the database first and the delegate
     * second, as its constructor takes them.
     */
    @Override
    public Object get() {
        return new GeoClusterProvider(this.tileLocationDbProvider.get(), this.featureDelegateProvider.get());
    }
}
