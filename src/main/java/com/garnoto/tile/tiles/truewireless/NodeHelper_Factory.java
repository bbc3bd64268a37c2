/*
 * Each get() builds a new NodeHelper. It needs both the NodeCache and the NodeRepository, plus a
 * clock, persistence, a TileEventManager and a TileLocationRepository. All six providers are
 * resolved at call time, left to right in constructor order, so an exception from one skips the
 * providers after it and no helper is made. Nothing is kept between calls.
 */
package com.garnoto.tile.tiles.truewireless;

import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tilestate.TileEventManager;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class NodeHelper_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<NodeRepository> nodeRepositoryProvider;

  /**
   * Supplies the TileClock that goes third to the helper, despite the provider's name.
   */
  public final Provider<TileClock> dateProviderProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<TileEventManager> tileEventManagerProvider;

  public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  public NodeHelper_Factory(
      Provider<NodeCache> nodeCacheProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<TileClock> dateProviderProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventManager> tileEventManagerProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tileEventManagerProvider = tileEventManagerProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
  }

  @Override
  public Object get() {
    // NodeCache and NodeRepository are both resolved eagerly here. If the cache is a
    // NodeCacheImpl, it too needs a repository, so any repository failure stops the helper from
    // being built.
    return new NodeHelper(
        nodeCacheProvider.get(),
        nodeRepositoryProvider.get(),
        dateProviderProvider.get(),
        persistenceDelegateProvider.get(),
        tileEventManagerProvider.get(),
        tileLocationRepositoryProvider.get());
  }
}
