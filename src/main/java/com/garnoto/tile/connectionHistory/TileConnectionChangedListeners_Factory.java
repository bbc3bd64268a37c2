/*
 * Creates dependency-free TileConnectionChangedListeners objects, with each get() returning a new
 * one.
 */
package com.garnoto.tile.connectionHistory;

import javax.inject.Provider;

public final class TileConnectionChangedListeners_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * Initialized when InstanceHolder is first used, giving one shared factory.
         */
        public static final TileConnectionChangedListeners_Factory INSTANCE = new TileConnectionChangedListeners_Factory();
    }

    @Override
    public Object get() {
        return new TileConnectionChangedListeners();
    }
}
