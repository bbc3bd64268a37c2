/*
 * Wires a TilesMapPresenter from injected providers, through either the public constructor or the
 * static create() helper, both of which only store the providers. Nothing is resolved until get(),
 * which asks each provider for a value at that moment and passes the results straight to the
 * presenter constructor. Whether the presenter's dependencies are shared or fresh therefore
 * depends entirely on what the providers themselves return.
 */
package com.garnoto.tile.tilesmap;

import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.fragments.MainFragmentStates;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tag.TagManagerImpl;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.android.data.db.TileLocationDb;
import javax.inject.Provider;

/**
 * Builds a new TilesMapPresenter on every get() from nine providers.
 */
public final class TilesMapPresenter_Factory implements Provider {
    /**
     * Fields are declared alphabetically, not in constructor order; the constructor and get()
     * carry the real positional order, so change those two together if the presenter's signature
     * changes.
     */
    public final Provider<AppPoliciesManager> appPoliciesManagerProvider;
    public final Provider<CommunityInfoManager> communityInfoManagerProvider;
    public final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;
    public final Provider<MainFragmentStates> mainFragmentStatesProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<NodeRepository> nodeRepositoryProvider;
    public final Provider<TagManagerImpl> tagManagerImplProvider;
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

    /**
     * Parameters are positional and mirror the TilesMapPresenter constructor.
     */
    public TilesMapPresenter_Factory(Provider<NodeRepository> provider, Provider<TileLocationDb> provider2, Provider<NodeCache> provider3, Provider<MainFragmentStates> provider4, Provider<TileEventAnalyticsDelegate> provider5, Provider<CommunityInfoManager> provider6, Provider<TileLocationRepository> provider7, Provider<AppPoliciesManager> provider8, Provider<TagManagerImpl> provider9) {
        // Each numbered parameter binds by position: for example provider3 must be the NodeCache
        // provider and provider9 the TagManagerImpl provider.
        this.nodeRepositoryProvider = provider;
        this.tileLocationDbProvider = provider2;
        this.nodeCacheProvider = provider3;
        this.mainFragmentStatesProvider = provider4;
        this.eventAnalyticsDelegateProvider = provider5;
        this.communityInfoManagerProvider = provider6;
        this.tileLocationRepositoryProvider = provider7;
        this.appPoliciesManagerProvider = provider8;
        this.tagManagerImplProvider = provider9;
    }

    @Override
    public Object get() {
        // Providers are called left to right in constructor order; an exception from any of them
        // stops construction and propagates to the caller.
        return new TilesMapPresenter(this.nodeRepositoryProvider.get(), this.tileLocationDbProvider.get(), this.nodeCacheProvider.get(), this.mainFragmentStatesProvider.get(), this.eventAnalyticsDelegateProvider.get(), this.communityInfoManagerProvider.get(), this.tileLocationRepositoryProvider.get(), this.appPoliciesManagerProvider.get(), this.tagManagerImplProvider.get());
    }

    /**
     * Builds a new factory on each call with the same positional mapping as the constructor; no
     * factory is cached.
     */
    public static TilesMapPresenter_Factory create(Provider<NodeRepository> provider, Provider<TileLocationDb> provider2, Provider<NodeCache> provider3, Provider<MainFragmentStates> provider4, Provider<TileEventAnalyticsDelegate> provider5, Provider<CommunityInfoManager> provider6, Provider<TileLocationRepository> provider7, Provider<AppPoliciesManager> provider8, Provider<TagManagerImpl> provider9) {
        return new TilesMapPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }
}
