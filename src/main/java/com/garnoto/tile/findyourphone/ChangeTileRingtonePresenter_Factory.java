/*
 * Builds a ChangeTileRingtonePresenter from eight injected providers. The constructor and the
 * static create method only store the providers, and nothing is resolved until get is called. get
 * then pulls one value from each provider and passes them by position to the presenter
 * constructor. Each get call makes a new presenter, so whether instances are shared depends on
 * what the providers return.
 */
package com.garnoto.tile.findyourphone;

import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileStateManagerFactory;
import com.garnoto.tile.toa.UpdatingTileSongDelegate;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ChangeTileRingtonePresenter_Factory implements Provider {
    public final Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider;
    public final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;
    /**
     * The String dependency is passed third, between the tile-state manager factory and the tiles
     * delegate; its value is whatever the bound provider returns.
     */
    public final Provider<String> stringProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;
    public final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<TimeToRingTracker> timeToRingTrackerProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;

    public ChangeTileRingtonePresenter_Factory(Provider<UpdatingTileSongDelegate> provider, Provider<TileStateManagerFactory> provider2, Provider<String> provider3, Provider<TilesDelegate> provider4, Provider<DefaultAssetDelegate> provider5, Provider<NodeCache> provider6, Provider<TimeToRingTracker> provider7, Provider<TileSchedulers> provider8) {
        this.updatingTileSongDelegateProvider = provider;
        this.tileStateManagerFactoryProvider = provider2;
        this.stringProvider = provider3;
        this.tilesDelegateProvider = provider4;
        this.defaultAssetDelegateProvider = provider5;
        this.nodeCacheProvider = provider6;
        this.timeToRingTrackerProvider = provider7;
        this.tileSchedulersProvider = provider8;
    }

    /**
     * Same effect as the constructor, with the same eight providers in the same order; the type
     * arguments all differ, so a misordered call fails to compile.
     */
    public static ChangeTileRingtonePresenter_Factory create(Provider<UpdatingTileSongDelegate> provider, Provider<TileStateManagerFactory> provider2, Provider<String> provider3, Provider<TilesDelegate> provider4, Provider<DefaultAssetDelegate> provider5, Provider<NodeCache> provider6, Provider<TimeToRingTracker> provider7, Provider<TileSchedulers> provider8) {
        return new ChangeTileRingtonePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Providers are resolved left to right in constructor order, once each per call; if one
        // throws, no presenter is returned, but the providers before it have already run.
        return new ChangeTileRingtonePresenter(this.updatingTileSongDelegateProvider.get(), this.tileStateManagerFactoryProvider.get(), this.stringProvider.get(), this.tilesDelegateProvider.get(), this.defaultAssetDelegateProvider.get(), this.nodeCacheProvider.get(), this.timeToRingTrackerProvider.get(), this.tileSchedulersProvider.get());
    }
}
