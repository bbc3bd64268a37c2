/*
 * Supplies ClusterAlgorithm instances through a raw Provider whose get returns Object. Each get
 * call asks the delegate provider afresh and builds a new algorithm, so calls never share one.
 */
package com.garnoto.tile.locationhistory.clustering;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;

import javax.inject.Provider;

public final class ClusterAlgorithm_Factory implements Provider {
  public final Provider<LocationHistoryFeatureDelegate> featureDelegateProvider;

  public ClusterAlgorithm_Factory(Provider<LocationHistoryFeatureDelegate> featureDelegateProvider) {
    this.featureDelegateProvider = featureDelegateProvider;
  }

  @Override
  public Object get() {
    return newInstance(featureDelegateProvider.get());
  }

  public static ClusterAlgorithm newInstance(LocationHistoryFeatureDelegate featureDelegate) {
    return new ClusterAlgorithm(featureDelegate);
  }
}
