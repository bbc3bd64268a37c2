/*
 * Creates a TileGeofenceClientImpl wired to an Android Context, the Play services
 * GeofencingClient, a GeofenceNotifier, a GeofenceLogger and an AppTargetSdkHelper. The five
 * providers are captured in the constructor and called only in get(), which builds a new client on
 * every call.
 */
package com.garnoto.tile.location.geofence;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;
import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

public final class TileGeofenceClientImpl_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<GeofencingClient> geofencingClientProvider;

  public final Provider<GeofenceNotifier> geofenceNotifierProvider;

  public final Provider<GeofenceLogger> geofenceLoggerProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  public TileGeofenceClientImpl_Factory(Provider<Context> contextProvider,
      Provider<GeofencingClient> geofencingClientProvider,
      Provider<GeofenceNotifier> geofenceNotifierProvider,
      Provider<GeofenceLogger> geofenceLoggerProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.geofencingClientProvider = geofencingClientProvider;
    this.geofenceNotifierProvider = geofenceNotifierProvider;
    this.geofenceLoggerProvider = geofenceLoggerProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
  }

  @Override
  public Object get() {
    // The notifier and logger come from their own providers, so whether this client shares them
    // with other objects depends on how those providers were bound, not on this factory.
    return new TileGeofenceClientImpl(contextProvider.get(), geofencingClientProvider.get(), geofenceNotifierProvider.get(), geofenceLoggerProvider.get(), appTargetSdkHelperProvider.get());
  }
}
