/*
 * Builds a TileClusterManager from seven providers, pulling a fresh value from each on every get
 * call. Each call therefore creates a new manager, which registers its own listener with the
 * database it receives.
 */
package com.garnoto.tile.locationhistory.clustering;

import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.TileLocationDb;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TileClusterManager_Factory implements Provider {
  private final Provider<TileLocationDb> tileLocationDbProvider;
  /**
   * Typed as Object, so newInstance casts the value to ClusterAlgorithm, and anything else fails
   * there with a ClassCastException.
   */
  private final Provider<Object> clusterAlgorithmProvider;
  private final Provider<ExecutorService> executorServiceProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  /**
   * The manager constructor assigns whatever strategy this supplies to the algorithm's strategy
   * field.
   */
  private final Provider<ClusterStrategy> clusterStrategyV1Provider;
  private final Provider<LocationHistoryHelper> locationHistoryHelperProvider;
  private final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  public TileClusterManager_Factory(Provider<TileLocationDb> tileLocationDbProvider, Provider<Object> clusterAlgorithmProvider, Provider<ExecutorService> executorServiceProvider, Provider<NodeCache> nodeCacheProvider, Provider<ClusterStrategy> clusterStrategyV1Provider, Provider<LocationHistoryHelper> locationHistoryHelperProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider) {
    this.tileLocationDbProvider = tileLocationDbProvider;
    this.clusterAlgorithmProvider = clusterAlgorithmProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.clusterStrategyV1Provider = clusterStrategyV1Provider;
    this.locationHistoryHelperProvider = locationHistoryHelperProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
  }

  /**
   * The declared return type narrows the raw Provider's Object, so callers get a
   * TileClusterManager without casting.
   */
  @Override
  public TileClusterManager get() {
    return newInstance(tileLocationDbProvider.get(), clusterAlgorithmProvider.get(), executorServiceProvider.get(), nodeCacheProvider.get(), clusterStrategyV1Provider.get(), locationHistoryHelperProvider.get(), tileLocationRepositoryProvider.get());
  }

  /**
   * Lets callers build a manager from plain values without any providers; the ExecutorService is
   * stored as the manager's Executor.
   */
  public static TileClusterManager newInstance(TileLocationDb tileLocationDb, Object clusterAlgorithm, ExecutorService executorService, NodeCache nodeCache, ClusterStrategy clusterStrategyV1, LocationHistoryHelper locationHistoryHelper, TileLocationRepository tileLocationRepository) {
    return new TileClusterManager(tileLocationDb, (ClusterAlgorithm) clusterAlgorithm, executorService, nodeCache, clusterStrategyV1, locationHistoryHelper, tileLocationRepository);
  }
}
