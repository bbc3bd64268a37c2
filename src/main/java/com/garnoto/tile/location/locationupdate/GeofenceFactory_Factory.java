/*
 * Dagger factory that builds a new GeofenceFactory on every get(), taking the feature manager from
 * its provider at that moment rather than at construction.
 */
package com.garnoto.tile.location.locationupdate;

import com.garnoto.tile.location.AndroidOLocationFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceFactory_Factory implements Factory<GeofenceFactory> {
  private final Provider<AndroidOLocationFeatureManager> featureManagerProvider;

  public GeofenceFactory_Factory(
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    // A Java assert runs only when assertions are enabled, so otherwise a null provider fails
    // later, at get().
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public GeofenceFactory get() {
    return new GeofenceFactory(featureManagerProvider.get());
  }

  public static Factory<GeofenceFactory> create(
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    return new GeofenceFactory_Factory(featureManagerProvider);
  }
}
