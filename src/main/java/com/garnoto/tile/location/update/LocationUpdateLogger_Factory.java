/*
 * Builds LocationUpdateLogger objects for Dagger from two providers, one for RemoteLogging and one
 * for BleAccessHelper. create wraps the providers in a factory. Each get call then pulls a value
 * from both providers and passes them to newInstance, which calls the constructor directly, so
 * whether loggers share dependencies depends on how each provider is scoped.
 */
package com.garnoto.tile.location.update;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.BleAccessHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUpdateLogger_Factory implements Factory<LocationUpdateLogger> {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public final Provider<BleAccessHelper> bleAccessHelperProvider;

  public LocationUpdateLogger_Factory(Provider<RemoteLogging> remoteLoggingProvider,
      Provider<BleAccessHelper> bleAccessHelperProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
  }

  @Override
  public LocationUpdateLogger get() {
    // Both providers are queried on every call, in constructor-argument order, and nothing is
    // cached here.
    return newInstance(remoteLoggingProvider.get(), bleAccessHelperProvider.get());
  }

  public static LocationUpdateLogger_Factory create(Provider<RemoteLogging> remoteLoggingProvider,
      Provider<BleAccessHelper> bleAccessHelperProvider) {
    return new LocationUpdateLogger_Factory(remoteLoggingProvider, bleAccessHelperProvider);
  }

  /**
   * Lets a caller build a logger straight from ready values, with no providers involved.
   */
  public static LocationUpdateLogger newInstance(RemoteLogging remoteLogging,
      BleAccessHelper bleAccessHelper) {
    return new LocationUpdateLogger(remoteLogging, bleAccessHelper);
  }
}
