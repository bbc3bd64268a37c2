/*
 * Supplies a TileConnectionStateCacheDelegate whose only input is a TileEventAnalyticsDelegate. On
 * each get the analytics delegate is taken from its provider and passed to BaseTileModule. The
 * cache delegate it returns is null-checked before being handed out.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideTileConnectionStateCacheDelegateFactory implements Factory<TileConnectionStateCacheDelegate> {
    /**
     * This is the only dependency; no Context is needed to build the cache delegate.
     */
    public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

    public BaseTileModule_ProvideTileConnectionStateCacheDelegateFactory(Provider<TileEventAnalyticsDelegate> provider) {
        this.tileEventAnalyticsDelegateProvider = provider;
    }

    public static BaseTileModule_ProvideTileConnectionStateCacheDelegateFactory create(Provider<TileEventAnalyticsDelegate> provider) {
        return new BaseTileModule_ProvideTileConnectionStateCacheDelegateFactory(provider);
    }

    public static TileConnectionStateCacheDelegate provideTileConnectionStateCacheDelegate(TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        TileConnectionStateCacheDelegate tileConnectionStateCacheDelegate = BaseTileModule.provideTileConnectionStateCacheDelegate(tileEventAnalyticsDelegate);
        // A null delegate stops here with a NullPointerException and this message.
        Preconditions.checkNotNull(tileConnectionStateCacheDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return tileConnectionStateCacheDelegate;
    }

    @Override // javax.inject.Provider
    public TileConnectionStateCacheDelegate get() {
        // The analytics delegate is fetched directly rather than wrapped in a Lazy, so it exists
        // before the cache delegate is built.
        return provideTileConnectionStateCacheDelegate(this.tileEventAnalyticsDelegateProvider.get());
    }
}
