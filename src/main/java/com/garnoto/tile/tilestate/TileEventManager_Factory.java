/*
 * Supplies a new TileEventManager on every get(), resolving the NodeRepository and
 * TileStateManagerFactory providers at call time and passing them in that order; the constructor
 * only stores the two providers.
 */
package com.garnoto.tile.tilestate;

import com.garnoto.tile.tiles.truewireless.NodeRepository;

import javax.inject.Provider;

public final class TileEventManager_Factory implements Provider {
    public final Provider<NodeRepository> nodeRepositoryProvider;
    public final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;

    public TileEventManager_Factory(Provider<NodeRepository> provider, Provider<TileStateManagerFactory> provider2) {
        this.nodeRepositoryProvider = provider;
        this.tileStateManagerFactoryProvider = provider2;
    }

    @Override
    public Object get() {
        return new TileEventManager(this.nodeRepositoryProvider.get(), this.tileStateManagerFactoryProvider.get());
    }
}
