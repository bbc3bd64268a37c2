package com.garnoto.tile.locationhistory.clustering;

import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.TileLocationDb;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TileClusterManager_Factory implements Provider {
  /**
   * The algorithm arrives as Object and is cast, so any other type throws ClassCastException here.
   * The manager's constructor then assigns the strategy to the algorithm.
   */
  public static TileClusterManager newInstance(TileLocationDb tileLocationDb, Object clusterAlgorithm, ExecutorService executorService, NodeCache nodeCache, ClusterStrategy clusterStrategyV1, LocationHistoryHelper locationHistoryHelper, TileLocationRepository tileLocationRepository) {
    return new TileClusterManager(tileLocationDb, (ClusterAlgorithm) clusterAlgorithm, executorService, nodeCache, clusterStrategyV1, locationHistoryHelper, tileLocationRepository);
  }
}
