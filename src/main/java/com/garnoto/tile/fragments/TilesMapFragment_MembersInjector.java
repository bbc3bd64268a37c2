/*
 * Fills the four dependency fields of a TilesMapFragment from providers given at construction.
 * injectMembers takes one value from each provider in a fixed order: analytics, app policies,
 * community info, then node cache. It writes each value straight into the matching field, so those
 * fields must be reachable from this package. Each static inject method is a single assignment and
 * can be called on its own when only one field needs setting. create only wraps the constructor.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

public final class TilesMapFragment_MembersInjector implements MembersInjector<TilesMapFragment> {
    private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;
    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    private final Provider<CommunityInfoManager> communityInfoManagerProvider;
    private final Provider<NodeCache> nodeCacheProvider;

    public TilesMapFragment_MembersInjector(Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<CommunityInfoManager> communityInfoManagerProvider, Provider<NodeCache> nodeCacheProvider) {
        this.analyticsDelegateProvider = analyticsDelegateProvider;
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
        this.communityInfoManagerProvider = communityInfoManagerProvider;
        this.nodeCacheProvider = nodeCacheProvider;
    }

    public static MembersInjector<TilesMapFragment> create(Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<CommunityInfoManager> communityInfoManagerProvider, Provider<NodeCache> nodeCacheProvider) {
        return new TilesMapFragment_MembersInjector(analyticsDelegateProvider, appPoliciesDelegateProvider, communityInfoManagerProvider, nodeCacheProvider);
    }

    @Override
    public void injectMembers(TilesMapFragment instance) {
        // Each get() asks its provider for a value at injection time. Whether the fragment shares
        // an instance with other objects therefore depends on how each provider is scoped, not on
        // this class.
        injectAnalyticsDelegate(instance, analyticsDelegateProvider.get());
        injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
        injectCommunityInfoManager(instance, communityInfoManagerProvider.get());
        injectNodeCache(instance, nodeCacheProvider.get());
    }

    /**
     * Static and stateless, so the field can be set without building an injector. Any value,
     * including null, is written as given.
     */
    public static void injectAnalyticsDelegate(TilesMapFragment instance, TileEventAnalyticsDelegate analyticsDelegate) {
        instance.analyticsDelegate = analyticsDelegate;
    }

    public static void injectAppPoliciesDelegate(TilesMapFragment instance, AppPoliciesDelegate appPoliciesDelegate) {
        instance.appPoliciesDelegate = appPoliciesDelegate;
    }

    public static void injectCommunityInfoManager(TilesMapFragment instance, CommunityInfoManager communityInfoManager) {
        instance.communityInfoManager = communityInfoManager;
    }

    public static void injectNodeCache(TilesMapFragment instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }
}
