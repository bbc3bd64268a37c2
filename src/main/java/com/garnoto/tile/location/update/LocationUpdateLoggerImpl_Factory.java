/*
 * Builds a LocationUpdateLoggerImpl from RemoteLogging and a BleAccessHelper, the same two inputs
 * GeofenceLogger_Factory uses. Providers are held until get(), which resolves both and returns a
 * new logger each time.
 */
package com.garnoto.tile.location.update;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.BleAccessHelper;

import javax.inject.Provider;

public final class LocationUpdateLoggerImpl_Factory implements Provider {
  public final Provider<RemoteLogging> remoteLoggingProvider;

  public final Provider<BleAccessHelper> bleAccessHelperProvider;

  public LocationUpdateLoggerImpl_Factory(Provider<RemoteLogging> remoteLoggingProvider,
      javax.inject.Provider<BleAccessHelper> bleAccessHelperProvider) {
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
  }

  @Override
  public Object get() {
    return new LocationUpdateLoggerImpl(remoteLoggingProvider.get(), bleAccessHelperProvider.get());
  }
}
