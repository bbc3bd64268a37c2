/*
 * Dagger factory for GeofenceLocationUpdateManager: each get() takes a context, a geofence
 * factory, a geofencing client and a state-tracker delegate from their providers and builds a new
 * manager, which registers itself with that delegate. No location manager is supplied here; it has
 * to be set afterwards through setLocationManager.
 */
package com.garnoto.tile.location.locationupdate;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceLocationUpdateManager_Factory implements Factory<GeofenceLocationUpdateManager> {
  private final Provider<Context> contextProvider;
  private final Provider<GeofenceFactory> geofenceFactoryProvider;
  private final Provider<GeofencingClient> geofencingClientProvider;
  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  public GeofenceLocationUpdateManager_Factory(
      Provider<Context> contextProvider,
      Provider<GeofenceFactory> geofenceFactoryProvider,
      Provider<GeofencingClient> geofencingClientProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    // These asserts check anything only when the JVM runs with assertions enabled; otherwise a
    // null provider fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert geofenceFactoryProvider != null;
    this.geofenceFactoryProvider = geofenceFactoryProvider;
    assert geofencingClientProvider != null;
    this.geofencingClientProvider = geofencingClientProvider;
    assert appStateTrackerDelegateProvider != null;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
  }

  @Override
  public GeofenceLocationUpdateManager get() {
    // Calling get() twice yields two managers, each registered as an app-state listener and each
    // with its own isUpdating flag.
    return new GeofenceLocationUpdateManager(
        contextProvider.get(),
        geofenceFactoryProvider.get(),
        geofencingClientProvider.get(),
        appStateTrackerDelegateProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without building a manager yet.
   */
  public static Factory<GeofenceLocationUpdateManager> create(
      Provider<Context> contextProvider,
      Provider<GeofenceFactory> geofenceFactoryProvider,
      Provider<GeofencingClient> geofencingClientProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    return new GeofenceLocationUpdateManager_Factory(
        contextProvider,
        geofenceFactoryProvider,
        geofencingClientProvider,
        appStateTrackerDelegateProvider);
  }
}
