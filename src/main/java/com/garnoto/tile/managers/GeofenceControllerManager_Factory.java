/*
 * Dagger Factory for GeofenceControllerManager that holds a Provider for each constructor
 * argument. On each get it pulls values from those providers and builds a new manager, so any
 * reuse is left to whatever wraps this factory. The assert checks on the providers run only when
 * Java assertions are enabled.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceControllerManager_Factory implements Factory<GeofenceControllerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationConnectionChangedManager>
      locationConnectionManagerProvider;

  private final Provider<PersistenceDelegate> persistenceProvider;

  private final Provider<TileLocationClient> tileLocationClientProvider;

  public GeofenceControllerManager_Factory(
      Provider<Context> contextProvider,
      Provider<LocationConnectionChangedManager> locationConnectionManagerProvider,
      Provider<PersistenceDelegate> persistenceProvider,
      Provider<TileLocationClient> tileLocationClientProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationConnectionManagerProvider != null;
    this.locationConnectionManagerProvider = locationConnectionManagerProvider;
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
    assert tileLocationClientProvider != null;
    this.tileLocationClientProvider = tileLocationClientProvider;
  }

  @Override
  public GeofenceControllerManager get() {
    // Each call constructs a new instance, which registers itself with the location client and the
    // connection manager and destroys previously saved geofences.
    return new GeofenceControllerManager(
        contextProvider.get(),
        locationConnectionManagerProvider.get(),
        persistenceProvider.get(),
        tileLocationClientProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without calling any of them.
   */
  public static Factory<GeofenceControllerManager> create(
      Provider<Context> contextProvider,
      Provider<LocationConnectionChangedManager> locationConnectionManagerProvider,
      Provider<PersistenceDelegate> persistenceProvider,
      Provider<TileLocationClient> tileLocationClientProvider) {
    return new GeofenceControllerManager_Factory(
        contextProvider,
        locationConnectionManagerProvider,
        persistenceProvider,
        tileLocationClientProvider);
  }
}
