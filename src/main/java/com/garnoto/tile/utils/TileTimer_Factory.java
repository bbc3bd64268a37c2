/*
 * Dagger factory whose get() builds a new TileTimer each call, while create() always hands back
 * the one shared factory.
 */
package com.garnoto.tile.utils;

import dagger.internal.Factory;

public final class TileTimer_Factory implements Factory<TileTimer> {

    private static final TileTimer_Factory INSTANCE = new TileTimer_Factory();

    @Override
    public TileTimer get() {
        return newInstance();
    }

    public TileTimer newInstance() {
        return new TileTimer();
    }

    public static Factory<TileTimer> create() {
        return INSTANCE;
    }
}
