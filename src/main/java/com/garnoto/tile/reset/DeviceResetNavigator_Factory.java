/*
 * Creates a DeviceResetNavigator whose only dependency, a NodeCache, is taken from the stored
 * provider each time get() is called.
 */
package com.garnoto.tile.reset;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class DeviceResetNavigator_Factory implements Provider<DeviceResetNavigator> {
  public final Provider<NodeCache> nodeCacheProvider;

  public DeviceResetNavigator_Factory(Provider<NodeCache> nodeCacheProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
  }

  @Override
  public DeviceResetNavigator get() {
    return new DeviceResetNavigator(nodeCacheProvider.get());
  }
}
