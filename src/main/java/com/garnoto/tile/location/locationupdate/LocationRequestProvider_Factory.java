/*
 * Dagger factory that creates a new LocationRequestProvider on each get(), so each instance
 * captures the feature manager's intervals at that moment.
 */
package com.garnoto.tile.location.locationupdate;

import com.garnoto.tile.location.AndroidOLocationFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRequestProvider_Factory implements Factory<LocationRequestProvider> {
  private final Provider<AndroidOLocationFeatureManager> featureManagerProvider;

  public LocationRequestProvider_Factory(
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    // Effective only when assertions are enabled.
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public LocationRequestProvider get() {
    return new LocationRequestProvider(featureManagerProvider.get());
  }

  /**
   * Static entry point that wraps the provider; nothing is built until get() runs.
   */
  public static Factory<LocationRequestProvider> create(
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    return new LocationRequestProvider_Factory(featureManagerProvider);
  }
}
