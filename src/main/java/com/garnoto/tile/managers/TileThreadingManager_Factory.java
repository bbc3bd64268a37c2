/*
 * Dagger factory for TileThreadingManager with no dependencies: create returns one shared factory
 * instance, while each get builds a new manager with four new threads.
 */
package com.garnoto.tile.managers;

import dagger.internal.Factory;

public final class TileThreadingManager_Factory implements Factory<TileThreadingManager> {

    private static final TileThreadingManager_Factory INSTANCE = new TileThreadingManager_Factory();

    @Override
    public TileThreadingManager get() {
        return newTileThreadingManager();
    }

    public TileThreadingManager newTileThreadingManager() {
        return new TileThreadingManager();
    }

    public static Factory<TileThreadingManager> create() {
        return INSTANCE;
    }
}
