package com.garnoto.tile.tiles;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

/**
 * Dagger sets nodeCache directly after construction, so that field must stay non-private.
 */
public final class TileSyncJob_MembersInjector implements MembersInjector<TileSyncJob> {
  public static void injectNodeCache(TileSyncJob instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }
}
