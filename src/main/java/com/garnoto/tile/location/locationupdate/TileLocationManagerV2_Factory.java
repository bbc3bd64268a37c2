/*
 * Builds TileLocationManagerV2 instances for Dagger from four providers, which it holds until get
 * is called. The constructor and create take the same four providers in the same order. get passes
 * what each one yields straight to the TileLocationManagerV2 constructor in that order. Every get
 * call constructs a new manager, and each manager starts its own HandlerThread, so two get calls
 * give two managers with two separate threads and two separate last-location values.
 */
package com.garnoto.tile.location.locationupdate;

import com.garnoto.tile.location.AndroidOLocationFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileLocationManagerV2_Factory implements Factory<TileLocationManagerV2> {
  private final Provider<LocationUpdateManager> locationUpdateManagerProvider;

  private final Provider<AndroidOLocationFeatureManager> androidOLocationFeatureManagerProvider;

  private final Provider<GeofenceLocationUpdateManager> geofenceLocationUpdateManagerProvider;

  private final Provider<LocationUpdateListeners> locationUpdateListenersProvider;

  public TileLocationManagerV2_Factory(
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<AndroidOLocationFeatureManager> androidOLocationFeatureManagerProvider,
      Provider<GeofenceLocationUpdateManager> geofenceLocationUpdateManagerProvider,
      Provider<LocationUpdateListeners> locationUpdateListenersProvider) {  
    // These asserts reject a null provider only when Java assertions are enabled; otherwise the
    // null is stored and fails with a NullPointerException once get calls it.
    assert locationUpdateManagerProvider != null;
    this.locationUpdateManagerProvider = locationUpdateManagerProvider;
    assert androidOLocationFeatureManagerProvider != null;
    this.androidOLocationFeatureManagerProvider = androidOLocationFeatureManagerProvider;
    assert geofenceLocationUpdateManagerProvider != null;
    this.geofenceLocationUpdateManagerProvider = geofenceLocationUpdateManagerProvider;
    assert locationUpdateListenersProvider != null;
    this.locationUpdateListenersProvider = locationUpdateListenersProvider;
  }

  @Override
  public TileLocationManagerV2 get() {  
    // The arguments follow the manager's constructor order: update manager, feature manager,
    // geofence manager, then listener set. Each provider is called afresh on every get.
    return new TileLocationManagerV2(
        locationUpdateManagerProvider.get(), 
        androidOLocationFeatureManagerProvider.get(), 
        geofenceLocationUpdateManagerProvider.get(), 
        locationUpdateListenersProvider.get());
  }

  public static Factory<TileLocationManagerV2> create(
      Provider<LocationUpdateManager> locationUpdateManagerProvider,
      Provider<AndroidOLocationFeatureManager> androidOLocationFeatureManagerProvider,
      Provider<GeofenceLocationUpdateManager> geofenceLocationUpdateManagerProvider,
      Provider<LocationUpdateListeners> locationUpdateListenersProvider) {  
    return new TileLocationManagerV2_Factory(
      locationUpdateManagerProvider, 
      androidOLocationFeatureManagerProvider, 
      geofenceLocationUpdateManagerProvider, 
      locationUpdateListenersProvider);
  }
}
