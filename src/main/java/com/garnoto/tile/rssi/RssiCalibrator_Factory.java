/*
 * Provider that builds a new RssiCalibrator on each get() from a NodeCache and an
 * RssiFeatureManager.
 */
package com.garnoto.tile.rssi;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class RssiCalibrator_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<RssiFeatureManager> rssiFeatureManagerProvider;

  public RssiCalibrator_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<RssiFeatureManager> rssiFeatureManagerProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.rssiFeatureManagerProvider = rssiFeatureManagerProvider;
  }

  @Override
  public Object get() {
    // Resolves the node cache first, then the feature manager, on every call.
    return new RssiCalibrator(nodeCacheProvider.get(), rssiFeatureManagerProvider.get());
  }
}
