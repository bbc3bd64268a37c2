/*
 * Dagger factory that builds LocationHistoryApiV2 from three providers for authentication, network
 * and clock. create wraps the providers, and get pulls a fresh value from each and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.garnoto.tile.locationhistory.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class LocationHistoryApiV2_Factory implements Provider {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<TileClock> tileClockProvider;

  public LocationHistoryApiV2_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public LocationHistoryApiV2 get() {
    // No caching here: each get call asks every provider again and constructs a new
    // LocationHistoryApiV2, so any scoping must come from whoever holds this factory.
    return newInstance(authenticationDelegateProvider.get(), networkDelegateProvider.get(), tileClockProvider.get());
  }

  public static LocationHistoryApiV2_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    return new LocationHistoryApiV2_Factory(authenticationDelegateProvider, networkDelegateProvider, tileClockProvider);
  }

  /**
   * Static, so it can build an instance from ready dependencies without any provider.
   */
  public static LocationHistoryApiV2 newInstance(AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate, TileClock tileClock) {
    return new LocationHistoryApiV2(authenticationDelegate, networkDelegate, tileClock);
  }
}
