/*
 * Each get() call builds a new NonConnectableTileHelper from a TileDeviceCache and a
 * ProximityMeterFeatureManager. Both are taken from their providers at that moment and passed in
 * constructor order. Nothing is cached here, so whether callers share one helper depends on how
 * the binding is scoped.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.tiledevice.TileDeviceCache;

import javax.inject.Provider;

public final class NonConnectableTileHelper_Factory implements Provider {
  public final Provider<TileDeviceCache> tileDeviceCacheProvider;

  public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider;

  public NonConnectableTileHelper_Factory(
      Provider<TileDeviceCache> tileDeviceCacheProvider,
      Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider) {
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    this.proximityMeterFeatureManagerProvider = proximityMeterFeatureManagerProvider;
  }

  @Override
  public Object get() {
    return new NonConnectableTileHelper(
        tileDeviceCacheProvider.get(), proximityMeterFeatureManagerProvider.get());
  }
}
