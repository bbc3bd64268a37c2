/*
 * Builds TileConnectionIntrospector instances for Dagger from two providers. get() wraps the tiles
 * delegate provider in a lazy handle and fetches the status manager at once, then passes both to
 * newInstance. create() and newInstance() are static entry points that bypass a factory instance.
 */
package com.garnoto.tile.ble.improved;

import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileConnectionIntrospector_Factory implements Factory<TileConnectionIntrospector> {
    public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;

    public TileConnectionIntrospector_Factory(Provider<TilesDelegate> provider, Provider<BleControlStatusManager> provider2) {
        // Constructor order is tiles delegate first, then status manager, which matches the
        // introspector's own constructor.
        this.tilesDelegateProvider = provider;
        this.bleControlStatusManagerProvider = provider2;
    }

    @Override
    public TileConnectionIntrospector get() {
        // DoubleCheck.lazy defers the tiles delegate until the introspector first calls get() on
        // it, then reuses that instance. The status manager is fetched when the introspector is
        // built.
        return newInstance(DoubleCheck.lazy(this.tilesDelegateProvider), this.bleControlStatusManagerProvider.get());
    }

    public static TileConnectionIntrospector_Factory create(Provider<TilesDelegate> provider, Provider<BleControlStatusManager> provider2) {
        return new TileConnectionIntrospector_Factory(provider, provider2);
    }

    public static TileConnectionIntrospector newInstance(Lazy<TilesDelegate> lazy, BleControlStatusManager bleControlStatusManager) {
        TileConnectionIntrospector tileConnectionIntrospector = new TileConnectionIntrospector(lazy, bleControlStatusManager);
        return tileConnectionIntrospector;
    }
}
