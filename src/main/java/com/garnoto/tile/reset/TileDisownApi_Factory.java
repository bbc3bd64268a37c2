/*
 * Creates a TileDisownApi from authentication, network and clock providers, calling all three on
 * every get(). It takes the same dependency types as SeamlessLoginApi_Factory, apart from the
 * schedulers.
 */
package com.garnoto.tile.reset;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class TileDisownApi_Factory implements Provider<TileDisownApi> {
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<TileClock> dateProvider;

  public TileDisownApi_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> dateProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public TileDisownApi get() {
    return new TileDisownApi(authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers. Nothing is resolved until get(), so the
   * factory can be created before its dependencies are ready to be resolved.
   */
  public static TileDisownApi_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> dateProvider) {
    return new TileDisownApi_Factory(authenticationDelegateProvider, networkDelegateProvider, dateProvider);
  }
}
