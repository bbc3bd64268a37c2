/*
 * Builds a BranchFeatureFactory for injection. Each call to get() resolves five providers and
 * passes their values positionally to a new BranchFeatureFactory: API helper, node cache, location
 * repository, analytics delegate and clock.
 */
package com.garnoto.tile.branch;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class BranchFeatureFactory_Factory implements Provider {
    public final Provider<ApiHelper> apiHelperProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;
    public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    /**
     * Although it is named dateProviderProvider, this field supplies a TileClock, and get() passes
     * that clock as the fifth constructor argument.
     */
    public final Provider<TileClock> dateProviderProvider;

    public BranchFeatureFactory_Factory(Provider<ApiHelper> apiHelperProvider, Provider<NodeCache> nodeCacheProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TileClock> dateProviderProvider) {
        this.apiHelperProvider = apiHelperProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.dateProviderProvider = dateProviderProvider;
    }

    @Override
    public Object get() {
        // Every call creates a separate BranchFeatureFactory, and no provider values are cached
        // between calls.
        BranchFeatureFactory branchFeatureFactory = new BranchFeatureFactory(this.apiHelperProvider.get(), this.nodeCacheProvider.get(), this.tileLocationRepositoryProvider.get(), this.tileEventAnalyticsDelegateProvider.get(), this.dateProviderProvider.get());
        return branchFeatureFactory;
    }
}
