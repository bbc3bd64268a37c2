package com.garnoto.tile.tilesmap;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.fragments.MainFragmentStates;
import com.garnoto.tile.leftbehind.common.LeftHomeWithoutXFeatureManager;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.data.db.TrustedPlaceDb;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Creates a new TilesMapPresenter on every get() from eleven injected providers. Nothing is
 * memoized, so two calls yield two presenters.
 */
public final class TilesMapPresenter_Factory implements Provider {
    public final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    public final Provider<CommunityInfoManager> communityInfoManagerProvider;
    public final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<LeftHomeWithoutXFeatureManager> leftHomeFeatureManagerProvider;
    public final Provider<MainFragmentStates> mainFragmentStatesProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<NodeRepository> nodeRepositoryProvider;
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;
    public final Provider<TrustedPlaceDb> trustedPlaceDbProvider;

    /**
     * Parameters are positional: provider through provider11 map to fields in the assignment order
     * below. That order mirrors the TilesMapPresenter constructor, so keep both in step when
     * adding a dependency.
     */
    public TilesMapPresenter_Factory(Provider<NodeRepository> provider, Provider<TileLocationDb> provider2, Provider<NodeCache> provider3, Provider<MainFragmentStates> provider4, Provider<TileEventAnalyticsDelegate> provider5, Provider<CommunityInfoManager> provider6, Provider<TileLocationRepository> provider7, Provider<Executor> provider8, Provider<LeftHomeWithoutXFeatureManager> provider9, Provider<TrustedPlaceDb> provider10, Provider<AppPoliciesDelegate> provider11) {
        this.nodeRepositoryProvider = provider;
        this.tileLocationDbProvider = provider2;
        this.nodeCacheProvider = provider3;
        this.mainFragmentStatesProvider = provider4;
        this.eventAnalyticsDelegateProvider = provider5;
        this.communityInfoManagerProvider = provider6;
        this.tileLocationRepositoryProvider = provider7;
        this.executorProvider = provider8;
        this.leftHomeFeatureManagerProvider = provider9;
        this.trustedPlaceDbProvider = provider10;
        this.appPoliciesDelegateProvider = provider11;
    }

    @Override
    public Object get() {
        // Arguments must stay in TilesMapPresenter constructor order. Every provider's get() runs
        // on each call, so the providers' own scoping decides whether a dependency is shared.
        return new TilesMapPresenter(this.nodeRepositoryProvider.get(), this.tileLocationDbProvider.get(), this.nodeCacheProvider.get(), this.mainFragmentStatesProvider.get(), this.eventAnalyticsDelegateProvider.get(), this.communityInfoManagerProvider.get(), this.tileLocationRepositoryProvider.get(), this.executorProvider.get(), this.leftHomeFeatureManagerProvider.get(), this.trustedPlaceDbProvider.get(), this.appPoliciesDelegateProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same eleven-argument order.
     */
    public static TilesMapPresenter_Factory create(Provider<NodeRepository> provider, Provider<TileLocationDb> provider2, Provider<NodeCache> provider3, Provider<MainFragmentStates> provider4, Provider<TileEventAnalyticsDelegate> provider5, Provider<CommunityInfoManager> provider6, Provider<TileLocationRepository> provider7, Provider<Executor> provider8, Provider<LeftHomeWithoutXFeatureManager> provider9, Provider<TrustedPlaceDb> provider10, Provider<AppPoliciesDelegate> provider11) {
        return new TilesMapPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }
}
