/*
 * Injects a NodeCache into TileSyncJob's nodeCache field. injectMembers takes a value from the
 * provider on every call and passes it to the static injector, which assigns the field directly
 * and can also be called with a cache already in hand.
 */
package com.garnoto.tile.tiles;

import javax.inject.Provider;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

public final class TileSyncJob_MembersInjector implements MembersInjector<TileSyncJob> {
  private final Provider<NodeCache> nodeCacheProvider;

  public TileSyncJob_MembersInjector(Provider<NodeCache> nodeCacheProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
  }

  public static MembersInjector<TileSyncJob> create(Provider<NodeCache> nodeCacheProvider) {
    return new TileSyncJob_MembersInjector(nodeCacheProvider);
  }

  @Override
  public void injectMembers(TileSyncJob instance) {
    injectNodeCache(instance, nodeCacheProvider.get());
  }

  public static void injectNodeCache(TileSyncJob instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }
}
