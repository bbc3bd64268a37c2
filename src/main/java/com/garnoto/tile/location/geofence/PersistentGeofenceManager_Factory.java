/*
 * Assembles a PersistentGeofenceManager from five collaborators: the geofence client, a
 * LocationProvider, LocationListeners, the location-params feature manager and an Executor. The
 * constructor only stores the providers, so none of these is looked up until get() is called. Each
 * get() then resolves all five and returns a new manager.
 */
package com.garnoto.tile.location.geofence;

import com.garnoto.tile.location.LocationParamsFeatureManager;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.android.location.LocationProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PersistentGeofenceManager_Factory implements Provider {
  public final Provider<TileGeofenceClient> tileGeofenceClientProvider;

  public final Provider<LocationProvider> locationProvider;

  public final Provider<LocationListeners> locationListenersProvider;

  public final Provider<LocationParamsFeatureManager> locationParamsFeatureManagerProvider;

  public final Provider<Executor> executorProvider;

  /**
   * Providers are kept unresolved here, so each dependency may be created after this factory, or
   * once per call, depending on how each supplied provider behaves.
   */
  public PersistentGeofenceManager_Factory(Provider<TileGeofenceClient> tileGeofenceClientProvider,
      javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<LocationListeners> locationListenersProvider,
      javax.inject.Provider<LocationParamsFeatureManager> locationParamsFeatureManagerProvider,
      javax.inject.Provider<Executor> executorProvider) {
    this.tileGeofenceClientProvider = tileGeofenceClientProvider;
    this.locationProvider = locationProvider;
    this.locationListenersProvider = locationListenersProvider;
    this.locationParamsFeatureManagerProvider = locationParamsFeatureManagerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    return new PersistentGeofenceManager(tileGeofenceClientProvider.get(), locationProvider.get(), locationListenersProvider.get(), locationParamsFeatureManagerProvider.get(), executorProvider.get());
  }
}
