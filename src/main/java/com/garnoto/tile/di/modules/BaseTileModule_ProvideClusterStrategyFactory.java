/*
 * Chooses the location-history cluster strategy on each get(), based on the feature delegate's b()
 * result at that moment.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.locationhistory.clustering.ClusterStrategyV1;
import com.garnoto.tile.locationhistory.clustering.NoClusterStrategy;
import com.garnoto.tile.utils.DateFormatter;

import javax.inject.Provider;

public final class BaseTileModule_ProvideClusterStrategyFactory implements Provider {
    public final Provider<DateFormatter> dateFormatterProvider;
    public final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

    public BaseTileModule_ProvideClusterStrategyFactory(Provider<DateFormatter> provider, Provider<LocationHistoryFeatureDelegate> provider2) {
        this.dateFormatterProvider = provider;
        this.locationHistoryFeatureDelegateProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DateFormatter dateFormatter = this.dateFormatterProvider.get();
        LocationHistoryFeatureDelegate locationHistoryFeatureDelegate = this.locationHistoryFeatureDelegateProvider.get();
        // Both dependencies are resolved before the check, even when the formatter goes unused.
        // When b() returns true, a ClusterStrategyV1 receives the formatter and the delegate; when
        // it returns false, a NoClusterStrategy is built with no arguments.
        return locationHistoryFeatureDelegate.b() ? new ClusterStrategyV1(dateFormatter, locationHistoryFeatureDelegate) : new NoClusterStrategy();
    }
}
