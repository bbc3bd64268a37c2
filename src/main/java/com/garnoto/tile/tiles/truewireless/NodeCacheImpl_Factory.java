/*
 * Each get() builds a new NodeCacheImpl from a NodeRepository, an Executor, a
 * TrueWirelessPersistor and TileSchedulers. All four are resolved at call time in constructor
 * order. NodeCacheImpl is one of the NodeCache implementations other factories here take by
 * provider, and a single cache comes only from binding scope.
 */
package com.garnoto.tile.tiles.truewireless;

import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NodeCacheImpl_Factory implements Provider {
  public final Provider<NodeRepository> nodeRepositoryProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<TrueWirelessPersistor> trueWirelessPersistorProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public NodeCacheImpl_Factory(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<TrueWirelessPersistor> trueWirelessPersistorProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.executorProvider = executorProvider;
    this.trueWirelessPersistorProvider = trueWirelessPersistorProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public Object get() {
    // Unlike TilesManager_Factory, this factory resolves NodeRepository eagerly. Creating the
    // cache therefore requires a repository to exist at that moment.
    return new NodeCacheImpl(
        nodeRepositoryProvider.get(),
        executorProvider.get(),
        trueWirelessPersistorProvider.get(),
        tileSchedulersProvider.get());
  }
}
