/*
 * Assembles a LocationUpdateManager from six inputs: an AuthenticationDelegate, a
 * TileLocationUpdateClient, an AppStateTrackerDelegate, a LocationUpdateLogger, a
 * LocationConnectionChangedManager and an Executor. The constructor only stores the providers.
 * Every get() resolves all six in that order and returns a new manager.
 */
package com.garnoto.tile.location.update;

import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.pelsaza.android.location.update.LocationUpdateLogger;
import com.pelsaza.android.location.update.TileLocationUpdateClient;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LocationUpdateManager_Factory implements Provider {
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<TileLocationUpdateClient> tileLocationUpdateClientProvider;

  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  /**
   * Typed to the imported LocationUpdateLogger interface, so whatever backs this provider chooses
   * the concrete logger the manager receives.
   */
  public final Provider<LocationUpdateLogger> locationUpdateLoggerProvider;

  /**
   * The connection-changed manager comes through its own provider, so whether this is the same
   * instance used elsewhere depends on that provider's binding;
   * LocationConnectionChangedManager_Factory alone builds a new one per call.
   */
  public final Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider;

  public final Provider<Executor> executorProvider;

  public LocationUpdateManager_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileLocationUpdateClient> tileLocationUpdateClientProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<LocationUpdateLogger> locationUpdateLoggerProvider,
      Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider,
      Provider<Executor> executorProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileLocationUpdateClientProvider = tileLocationUpdateClientProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.locationUpdateLoggerProvider = locationUpdateLoggerProvider;
    this.locationConnectionChangedManagerProvider = locationConnectionChangedManagerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // Providers are called left to right, so any provider with side effects on creation runs in
    // this order.
    return new LocationUpdateManager(authenticationDelegateProvider.get(), tileLocationUpdateClientProvider.get(), appStateTrackerDelegateProvider.get(), locationUpdateLoggerProvider.get(), locationConnectionChangedManagerProvider.get(), executorProvider.get());
  }
}
