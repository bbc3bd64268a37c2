/*
 * Builds a TileLocationUpdateClientImpl from the Android context, the fused location client and
 * four app collaborators. Each get() asks every provider for a value at that moment and passes
 * them straight to the constructor. Whether two clients share a dependency therefore rests on how
 * each provider is scoped, not on this factory.
 */
package com.pelsaza.android.location.update;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import javax.inject.Provider;

public final class TileLocationUpdateClientImpl_Factory implements Provider<TileLocationUpdateClientImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public final Provider<LocationUpdateLogger> locationUpdateLoggerProvider;

  public final Provider<LocationListeners> locationListenersProvider;

  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  /**
   * Stores the providers only; nothing is resolved until get(), so building this factory creates
   * none of the dependencies.
   */
  public TileLocationUpdateClientImpl_Factory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<LocationUpdateLogger> locationUpdateLoggerProvider,
      Provider<LocationListeners> locationListenersProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.locationUpdateLoggerProvider = locationUpdateLoggerProvider;
    this.locationListenersProvider = locationListenersProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
  }

  /**
   * Arguments are evaluated left to right, so providers are queried in constructor order. A
   * provider that throws stops the build before later providers are touched, and no client is
   * returned.
   */
  @Override
  public TileLocationUpdateClientImpl get() {
    return new TileLocationUpdateClientImpl(contextProvider.get(), fusedLocationProviderClientProvider.get(), locationUpdateLoggerProvider.get(), locationListenersProvider.get(), appStateTrackerDelegateProvider.get(), appTargetSdkHelperProvider.get());
  }
}
