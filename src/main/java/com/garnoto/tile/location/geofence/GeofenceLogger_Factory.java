/*
 * Builds a GeofenceLogger from a RemoteLogging and a BleAccessHelper, holding only the two
 * providers and resolving them when get() runs.
 */
package com.garnoto.tile.location.geofence;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.BleAccessHelper;

import javax.inject.Provider;

public final class GeofenceLogger_Factory implements Provider {
  public final Provider<RemoteLogging> loggingProvider;

  public final Provider<BleAccessHelper> bleAccessHelperProvider;

  public GeofenceLogger_Factory(Provider<RemoteLogging> loggingProvider,
      javax.inject.Provider<BleAccessHelper> bleAccessHelperProvider) {
    this.loggingProvider = loggingProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
  }

  @Override
  public Object get() {
    // Each call constructs a new logger and asks both providers again, logging provider first.
    return new GeofenceLogger(loggingProvider.get(), bleAccessHelperProvider.get());
  }
}
