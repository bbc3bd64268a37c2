/*
 * Builds a TileRssiManager for Dagger, taking a TilesDelegate from the provider on every get()
 * call, so each call constructs a new manager; create() only wraps the provider.
 */
package com.garnoto.tile.rssi;

import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileRssiManager_Factory implements Factory<TileRssiManager> {
  private final Provider<TilesDelegate> tilesDelegateProvider;

  public TileRssiManager_Factory(Provider<TilesDelegate> tilesDelegateProvider) {
    this.tilesDelegateProvider = tilesDelegateProvider;
  }

  @Override
  public TileRssiManager get() {
    return new TileRssiManager(tilesDelegateProvider.get());
  }

  public static Factory<TileRssiManager> create(Provider<TilesDelegate> tilesDelegateProvider) {
    return new TileRssiManager_Factory(tilesDelegateProvider);
  }
}
