package com.garnoto.tile.fragments;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

/**
 * Dagger field injection for TilesMapFragment. Each static method writes a field directly with no
 * null check, so these fields must stay visible from this package.
 */
public final class TilesMapFragment_MembersInjector implements MembersInjector<TilesMapFragment> {
    /**
     * Sets the analytics delegate; calling it again replaces the earlier value.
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
