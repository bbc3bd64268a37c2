/*
 * Dagger factory that builds a new TileEventManager on every get, pulling the TilesDelegate,
 * TileStateManagerFactory and TilesListeners from their providers at that moment. The manager's
 * constructor registers with TilesListeners and builds its detail managers, so each get also has
 * those side effects. create only wraps the three providers.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.factories.TileStateManagerFactory;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileEventManager_Factory implements Factory<TileEventManager> {
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;
    private final Provider<TilesListeners> tilesListenersProvider;

    public TileEventManager_Factory(Provider<TilesDelegate> tilesDelegateProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<TilesListeners> tilesListenersProvider) {
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.tileStateManagerFactoryProvider = tileStateManagerFactoryProvider;
        this.tilesListenersProvider = tilesListenersProvider;
    }

    @Override
    public TileEventManager get() {
        return newTileEventManager();
    }

    public TileEventManager newTileEventManager() {
        // The providers are queried again on each call, and nothing is cached here.
        return new TileEventManager(tilesDelegateProvider.get(), tileStateManagerFactoryProvider.get(), tilesListenersProvider.get());
    }

    public static Factory<TileEventManager> create(Provider<TilesDelegate> tilesDelegateProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<TilesListeners> tilesListenersProvider) {
        return new TileEventManager_Factory(tilesDelegateProvider, tileStateManagerFactoryProvider, tilesListenersProvider);
    }
}
