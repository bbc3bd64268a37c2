/*
 * Supplies LocationUpdatesBroadcastReceiver with its location manager and feature manager by
 * writing the fields directly from two providers. injectMembers only delegates to injectReceiver,
 * which does the work.
 */
package com.garnoto.tile.location.locationupdate;

import com.garnoto.tile.location.AndroidOLocationFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdatesBroadcastReceiver_MembersInjector implements MembersInjector<LocationUpdatesBroadcastReceiver> {
  private final Provider<TileLocationManagerV2> locationManagerProvider;
  private final Provider<AndroidOLocationFeatureManager> featureManagerProvider;

  public LocationUpdatesBroadcastReceiver_MembersInjector(
      Provider<TileLocationManagerV2> locationManagerProvider,
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    // Checked only when assertions are enabled, so otherwise a null provider surfaces at
    // injection.
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public void injectMembers(LocationUpdatesBroadcastReceiver instance) {
    injectReceiver(instance);
  }

  public static MembersInjector<LocationUpdatesBroadcastReceiver> create(
      Provider<TileLocationManagerV2> locationManagerProvider,
      Provider<AndroidOLocationFeatureManager> featureManagerProvider) {
    return new LocationUpdatesBroadcastReceiver_MembersInjector(locationManagerProvider, featureManagerProvider);
  }

  /**
   * Provider values are fetched on every call, so a receiver injected on each broadcast gets
   * whatever the providers return at that time. A null instance throws before any field is set.
   */
  public void injectReceiver(LocationUpdatesBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationManager = locationManagerProvider.get();
    instance.featureManager = featureManagerProvider.get();
  }
}
