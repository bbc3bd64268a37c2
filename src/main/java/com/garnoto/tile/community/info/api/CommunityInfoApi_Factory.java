/*
 * Provider that builds a CommunityInfoApi from three injected providers. create wraps the
 * providers. get pulls one AuthenticationDelegate, NetworkDelegate and TileClock from them and
 * hands them to newInstance, which calls the constructor directly.
 */
package com.garnoto.tile.community.info.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class CommunityInfoApi_Factory implements Provider<CommunityInfoApi> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<TileClock> tileClockProvider;

  public CommunityInfoApi_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> tileClockProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public CommunityInfoApi get() {
    // Each call asks every provider again and constructs a new CommunityInfoApi, so whether the
    // dependencies are shared depends on the providers.
    return newInstance(authenticationDelegateProvider.get(), networkDelegateProvider.get(), tileClockProvider.get());
  }

  public static CommunityInfoApi_Factory create(Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> tileClockProvider) {
    return new CommunityInfoApi_Factory(authenticationDelegateProvider, networkDelegateProvider, tileClockProvider);
  }

  /**
   * Builds the API from ready-made dependencies without any provider, and get() goes through it.
   */
  public static CommunityInfoApi newInstance(AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate, TileClock tileClock) {
    return new CommunityInfoApi(authenticationDelegate, networkDelegate, tileClock);
  }
}
