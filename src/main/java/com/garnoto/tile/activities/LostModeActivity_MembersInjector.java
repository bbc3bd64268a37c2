/*
 * Fills three fields of a LostModeActivity: a LostTileDelegate, a LostModeMessageDelegate and a
 * NodeCache. Providers are stored at construction and only called inside injectMembers, which
 * passes each value to its static setter in that order.
 */
package com.garnoto.tile.activities;

import javax.inject.Provider;
import com.garnoto.tile.responsibilities.LostModeMessageDelegate;
import com.garnoto.tile.markaslost.LostTileDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

public final class LostModeActivity_MembersInjector implements MembersInjector<LostModeActivity> {
    private final Provider<LostTileDelegate> lostTileDelegateProvider;
    private final Provider<LostModeMessageDelegate> lostModeMessageDelegateProvider;
    private final Provider<NodeCache> nodeCacheProvider;

    /**
     * Stores providers without null checks, so a null one fails with NullPointerException only
     * when injectMembers reaches it.
     */
    public LostModeActivity_MembersInjector(Provider<LostTileDelegate> lostTileDelegateProvider, Provider<LostModeMessageDelegate> lostModeMessageDelegateProvider, Provider<NodeCache> nodeCacheProvider) {
        this.lostTileDelegateProvider = lostTileDelegateProvider;
        this.lostModeMessageDelegateProvider = lostModeMessageDelegateProvider;
        this.nodeCacheProvider = nodeCacheProvider;
    }

    /**
     * Factory that returns the injector as its interface type, taking providers in constructor
     * order.
     */
    public static MembersInjector<LostModeActivity> create(Provider<LostTileDelegate> lostTileDelegateProvider, Provider<LostModeMessageDelegate> lostModeMessageDelegateProvider, Provider<NodeCache> nodeCacheProvider) {
        return new LostModeActivity_MembersInjector(lostTileDelegateProvider, lostModeMessageDelegateProvider, nodeCacheProvider);
    }

    @Override
    public void injectMembers(LostModeActivity instance) {
        // Values come from the providers at injection time. If one get() throws, fields already
        // assigned above keep their values.
        injectLostTileDelegate(instance, lostTileDelegateProvider.get());
        injectLostModeMessageDelegate(instance, lostModeMessageDelegateProvider.get());
        injectNodeCache(instance, nodeCacheProvider.get());
    }

    public static void injectLostTileDelegate(LostModeActivity instance, LostTileDelegate lostTileDelegate) {
        instance.lostTileDelegate = lostTileDelegate;
    }
    public static void injectLostModeMessageDelegate(LostModeActivity instance, LostModeMessageDelegate lostModeMessageDelegate) {
        instance.lostModeMessageDelegate = lostModeMessageDelegate;
    }
    /**
     * Writes the field directly, so it cannot be private in LostModeActivity. A null argument is
     * stored unchanged.
     */
    public static void injectNodeCache(LostModeActivity instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }
}
