/*
 * Builds a new ClusterManager on every get(), pulling one value from each of the four providers in
 * constructor order. Nothing is cached, so each call yields a separate manager that sets its own
 * strategy and registers its own listener with the LocationUpdateData it receives.
 */
package com.garnoto.tile.locationhistory.clustering;

import com.garnoto.tile.locationhistory.data.LocationUpdateData;
import com.garnoto.tile.utils.DateFormatter;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ClusterManager_Factory implements Factory<ClusterManager> {
  private final Provider<LocationUpdateData> locationUpdateDataProvider;
  private final Provider<ClusterAlgorithm> clusterAlgorithmProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<DateFormatter> dateFormatterProvider;

  public ClusterManager_Factory(Provider<LocationUpdateData> locationUpdateDataProvider, Provider<ClusterAlgorithm> clusterAlgorithmProvider, Provider<Executor> executorProvider, Provider<DateFormatter> dateFormatterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException at get().
    assert locationUpdateDataProvider != null;
    this.locationUpdateDataProvider = locationUpdateDataProvider;
    assert clusterAlgorithmProvider != null;
    this.clusterAlgorithmProvider = clusterAlgorithmProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ClusterManager get() {
    return new ClusterManager(locationUpdateDataProvider.get(), clusterAlgorithmProvider.get(), executorProvider.get(), dateFormatterProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same four providers.
   */
  public static Factory<ClusterManager> create(Provider<LocationUpdateData> locationUpdateDataProvider, Provider<ClusterAlgorithm> clusterAlgorithmProvider, Provider<Executor> executorProvider, Provider<DateFormatter> dateFormatterProvider) {
      return new ClusterManager_Factory(locationUpdateDataProvider, clusterAlgorithmProvider, executorProvider, dateFormatterProvider);
  }
}
