/*
 * Dagger factory producing TileStatesApi from authentication, network and clock providers; get
 * resolves all three and delegates to newInstance, while create only wraps the providers.
 */
package com.garnoto.tile.locationhistory.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class TileStatesApi_Factory implements Provider {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<TileClock> tileClockProvider;

  public TileStatesApi_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public TileStatesApi get() {
    // Providers are queried on every call, so each get returns a new TileStatesApi, and an
    // exception thrown by any provider propagates out of get.
    return newInstance(authenticationDelegateProvider.get(), networkDelegateProvider.get(), tileClockProvider.get());
  }

  public static TileStatesApi_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    return new TileStatesApi_Factory(authenticationDelegateProvider, networkDelegateProvider, tileClockProvider);
  }

  /**
   * Passes the dependencies straight to the TileStatesApi constructor in the same order, with no
   * null checks of its own.
   */
  public static TileStatesApi newInstance(AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate, TileClock tileClock) {
    return new TileStatesApi(authenticationDelegate, networkDelegate, tileClock);
  }
}
