/*
 * Each get() builds a new TileSeenManager from a NodeCache and a TileDeviceNotifier. Both are
 * resolved at call time, in constructor order, and no instance is kept between calls.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.tiledevice.TileDeviceNotifier;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class TileSeenManager_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<TileDeviceNotifier> tileDeviceNotifierProvider;

  public TileSeenManager_Factory(
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileDeviceNotifier> tileDeviceNotifierProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileDeviceNotifierProvider = tileDeviceNotifierProvider;
  }

  @Override
  public Object get() {
    return new TileSeenManager(nodeCacheProvider.get(), tileDeviceNotifierProvider.get());
  }
}
