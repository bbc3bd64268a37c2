/*
 * Wraps LocationHistoryModule.provideLocationHistoryFeatureDelegate as a Dagger Factory: get draws
 * a LocationHistoryFeatureManager from the provider and returns it typed as
 * LocationHistoryFeatureDelegate, after rejecting null.
 */
package com.garnoto.tile.locationhistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationHistoryModule_ProvideLocationHistoryFeatureDelegateFactory implements Factory<LocationHistoryFeatureDelegate> {
  public final Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider;

  public LocationHistoryModule_ProvideLocationHistoryFeatureDelegateFactory(
      Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider) {
    this.locationHistoryFeatureManagerProvider = locationHistoryFeatureManagerProvider;
  }

  @Override
  public LocationHistoryFeatureDelegate get() {
    return provideLocationHistoryFeatureDelegate(locationHistoryFeatureManagerProvider.get());
  }

  /**
   * Builds the factory the same way the constructor does; it adds no caching.
   */
  public static LocationHistoryModule_ProvideLocationHistoryFeatureDelegateFactory create(
      Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider) {
    return new LocationHistoryModule_ProvideLocationHistoryFeatureDelegateFactory(locationHistoryFeatureManagerProvider);
  }

  public static LocationHistoryFeatureDelegate provideLocationHistoryFeatureDelegate(
      LocationHistoryFeatureManager locationHistoryFeatureManager) {
    // LocationHistoryModule returns the argument as given, so the only null caught here is a null
    // manager, which becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(LocationHistoryModule.provideLocationHistoryFeatureDelegate(locationHistoryFeatureManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
