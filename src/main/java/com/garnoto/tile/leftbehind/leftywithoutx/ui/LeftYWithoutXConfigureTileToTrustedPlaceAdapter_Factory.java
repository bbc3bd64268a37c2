/*
 * Supplies LeftYWithoutXConfigureTileToTrustedPlaceAdapter instances through the raw Provider
 * interface. The constructor keeps five providers. Each get() resolves the eligible-tile provider,
 * node cache, trusted-place manager, Executor and Handler in that order and builds a new adapter
 * with them.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.os.Handler;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LeftYWithoutXConfigureTileToTrustedPlaceAdapter_Factory implements Provider {

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;

    public final Provider<NodeCache> nodeCacheProvider;

    public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

    /**
     * The adapter receives both an Executor and a Handler; the threads they run on are decided by
     * the bindings behind these two providers, not by this factory.
     */
    public final Provider<Executor> executorProvider;

    public final Provider<Handler> handlerProvider;

    public LeftYWithoutXConfigureTileToTrustedPlaceAdapter_Factory(Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider, Provider<NodeCache> nodeCacheProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
        this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get() {
        // No caching and no null checks: a null value from any provider reaches the adapter's
        // constructor unchanged.
        return new LeftYWithoutXConfigureTileToTrustedPlaceAdapter(this.leftBehindEligibleTileProviderProvider.get(), this.nodeCacheProvider.get(), this.trustedPlaceManagerProvider.get(), this.executorProvider.get(), this.handlerProvider.get());
    }
}
