/*
 * Assembles TileLocationUpdateClientImpl for Dagger from five dependencies: an Android Context,
 * the Play services FusedLocationProviderClient, a LocationUpdateLogger, the LocationListeners and
 * an AppStateTrackerDelegate. create stores the providers; get reads each of them once, in
 * constructor order, and forwards the values to newInstance, which calls the constructor. Nothing
 * is cached here, so whether callers share one client is decided by how the component scopes this
 * binding.
 */
package com.garnoto.tile.location.update;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.garnoto.tile.location.LocationListeners;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileLocationUpdateClientImpl_Factory implements Factory<TileLocationUpdateClientImpl> {
  /**
   * The public fields hold providers, not resolved values; a value is produced only when get runs.
   */
  public final Provider<Context> contextProvider;

  public final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  public final Provider<LocationUpdateLogger> locationUpdateLoggerProvider;

  public final Provider<LocationListeners> locationListenersProvider;

  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  public TileLocationUpdateClientImpl_Factory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<LocationUpdateLogger> locationUpdateLoggerProvider,
      Provider<LocationListeners> locationListenersProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    this.contextProvider = contextProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.locationUpdateLoggerProvider = locationUpdateLoggerProvider;
    this.locationListenersProvider = locationListenersProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
  }

  @Override
  public TileLocationUpdateClientImpl get() {
    // If any provider throws, construction stops there and no client is returned.
    return newInstance(contextProvider.get(), fusedLocationClientProvider.get(), locationUpdateLoggerProvider.get(), locationListenersProvider.get(), appStateTrackerDelegateProvider.get());
  }

  public static TileLocationUpdateClientImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<LocationUpdateLogger> locationUpdateLoggerProvider,
      Provider<LocationListeners> locationListenersProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    return new TileLocationUpdateClientImpl_Factory(contextProvider, fusedLocationClientProvider, locationUpdateLoggerProvider, locationListenersProvider, appStateTrackerDelegateProvider);
  }

  /**
   * Argument order mirrors the constructor; a change to the constructor signature must be made
   * here and in get together.
   */
  public static TileLocationUpdateClientImpl newInstance(Context context,
      FusedLocationProviderClient fusedLocationClient, LocationUpdateLogger locationUpdateLogger,
      LocationListeners locationListeners, AppStateTrackerDelegate appStateTrackerDelegate) {
    return new TileLocationUpdateClientImpl(context, fusedLocationClient, locationUpdateLogger, locationListeners, appStateTrackerDelegate);
  }
}
