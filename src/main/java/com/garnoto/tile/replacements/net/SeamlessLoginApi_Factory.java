/*
 * Creates a SeamlessLoginApi from authentication, network, clock and scheduler providers. The
 * factory holds only these four providers and calls each once per get(), passing the results
 * straight to the constructor.
 */
package com.garnoto.tile.replacements.net;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class SeamlessLoginApi_Factory implements Provider<SeamlessLoginApi> {
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<TileClock> dateProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public SeamlessLoginApi_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> dateProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public SeamlessLoginApi get() {
    // A null provider surfaces here as a NullPointerException rather than at construction, since
    // the constructor stores providers without checks.
    return new SeamlessLoginApi(authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get(), tileSchedulersProvider.get());
  }
}
