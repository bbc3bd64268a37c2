/*
 * Dagger factory for LocationHistoryApi: it stores providers of the authentication delegate,
 * network delegate and clock, and on each get resolves them in that order and forwards them to
 * newInstance, which invokes the constructor.
 */
package com.garnoto.tile.locationhistory.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class LocationHistoryApi_Factory implements Provider {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<TileClock> tileClockProvider;

  public LocationHistoryApi_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public LocationHistoryApi get() {
    // Every call yields a distinct LocationHistoryApi built from whatever the three providers
    // return at that moment; this class holds no instance.
    return newInstance(authenticationDelegateProvider.get(), networkDelegateProvider.get(), tileClockProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the providers without calling them, so nothing is
   * resolved until get.
   */
  public static LocationHistoryApi_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    return new LocationHistoryApi_Factory(authenticationDelegateProvider, networkDelegateProvider, tileClockProvider);
  }

  public static LocationHistoryApi newInstance(AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate, TileClock tileClock) {
    return new LocationHistoryApi(authenticationDelegate, networkDelegate, tileClock);
  }
}
