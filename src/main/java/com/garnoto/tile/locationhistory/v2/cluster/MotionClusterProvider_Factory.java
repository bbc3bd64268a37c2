/*
 * Creates MotionClusterProvider objects that receive both the location database and the motion
 * event database, along with the location history feature delegate. The three providers are stored
 * at construction and only queried inside get().
 */
package com.garnoto.tile.locationhistory.v2.cluster;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.pelsaza.android.data.db.MotionEventDb;
import com.pelsaza.android.data.db.TileLocationDb;

import javax.inject.Provider;

public final class MotionClusterProvider_Factory implements Provider {
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<MotionEventDb> motionEventDbProvider;
    public final Provider<LocationHistoryFeatureDelegate> featureDelegateProvider;

    public MotionClusterProvider_Factory(Provider<TileLocationDb> tileLocationDbProvider, Provider<MotionEventDb> motionEventDbProvider, Provider<LocationHistoryFeatureDelegate> featureDelegateProvider) {
        this.tileLocationDbProvider = tileLocationDbProvider;
        this.motionEventDbProvider = motionEventDbProvider;
        this.featureDelegateProvider = featureDelegateProvider;
    }

    /**
     * The two database arguments come first, location before motion, matching the constructor.
     * Each call resolves all three providers afresh and returns a new provider object.
     */
    @Override
    public Object get() {
        return new MotionClusterProvider(this.tileLocationDbProvider.get(), this.motionEventDbProvider.get(), this.featureDelegateProvider.get());
    }
}
