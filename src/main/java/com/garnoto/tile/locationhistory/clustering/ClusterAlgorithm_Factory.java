package com.garnoto.tile.locationhistory.clustering;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;

import javax.inject.Provider;

public final class ClusterAlgorithm_Factory implements Provider {
  /**
   * The algorithm is built with no strategy, so run returns no clusters until one is assigned.
   */
  public static ClusterAlgorithm newInstance(LocationHistoryFeatureDelegate featureDelegate) {
    return new ClusterAlgorithm(featureDelegate);
  }
}
