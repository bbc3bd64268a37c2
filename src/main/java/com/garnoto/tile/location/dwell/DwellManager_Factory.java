/*
 * Assembles DwellManager from a logger, a separation-alert notifier, a repository, a clock, a
 * geofence client, a location source, an executor, location listeners and a geofence notifier. The
 * factory only stores these providers at construction and defers every lookup to get(). Nothing is
 * cached between calls.
 */
package com.garnoto.tile.location.dwell;

import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier;
import com.garnoto.tile.location.geofence.GeofenceNotifier;
import com.garnoto.tile.location.geofence.TileGeofenceClient;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.android.location.LocationProvider;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * DwellManager has nine dependencies, including the logger and repository built
 * by the sibling factories in this package.
 */
public final class DwellManager_Factory implements Provider<DwellManager> {
  public final Provider<DwellLogger> loggerProvider;

  public final Provider<SeparationAlertNotifier> separationAlertNotifierProvider;

  public final Provider<DwellRepository> repositoryProvider;

  /**
   * Despite its name, this field supplies a TileClock, not a DateProvider.
   */
  public final Provider<TileClock> dateProvider;

  public final Provider<TileGeofenceClient> geofenceClientProvider;

  /**
   * The field holds a Provider whose element type is LocationProvider, so get() yields the
   * LocationProvider that DwellManager receives.
   */
  public final Provider<LocationProvider> locationProvider;

  /**
   * Supplies the Executor passed to DwellManager. Which threads it uses is decided by the
   * provider's binding.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<LocationListeners> locationListenersProvider;

  /**
   * The geofence notifier is the last constructor argument, after the location listeners.
   */
  public final Provider<GeofenceNotifier> geofenceNotifierProvider;

  public DwellManager_Factory(
      Provider<DwellLogger> loggerProvider,
      Provider<SeparationAlertNotifier> separationAlertNotifierProvider,
      Provider<DwellRepository> repositoryProvider,
      Provider<TileClock> dateProvider,
      Provider<TileGeofenceClient> geofenceClientProvider,
      Provider<LocationProvider> locationProvider,
      Provider<Executor> executorProvider,
      Provider<LocationListeners> locationListenersProvider,
      Provider<GeofenceNotifier> geofenceNotifierProvider) {
    this.loggerProvider = loggerProvider;
    this.separationAlertNotifierProvider = separationAlertNotifierProvider;
    this.repositoryProvider = repositoryProvider;
    this.dateProvider = dateProvider;
    this.geofenceClientProvider = geofenceClientProvider;
    this.locationProvider = locationProvider;
    this.executorProvider = executorProvider;
    this.locationListenersProvider = locationListenersProvider;
    this.geofenceNotifierProvider = geofenceNotifierProvider;
  }

  @Override
  public DwellManager get() {
    // All nine providers are resolved on every call, in the order written. An exception from any
    // of them stops construction before DwellManager exists. The Executor is whatever the injected
    // provider returns.
    return new DwellManager(loggerProvider.get(), separationAlertNotifierProvider.get(), repositoryProvider.get(), dateProvider.get(), geofenceClientProvider.get(), locationProvider.get(), executorProvider.get(), locationListenersProvider.get(), geofenceNotifierProvider.get());
  }
}
