/*
 * Provider that builds SocialLoginApiImpl from three injected providers. Callers either construct
 * it directly or use the static create, and get() produces a new instance.
 */
package com.garnoto.tile.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class SocialLoginApiImpl_Factory implements Provider {
  /**
   * Each dependency is held as a provider, not a value, so it is resolved only when get() runs.
   */
  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TileClock> tileClockProvider;

  public SocialLoginApiImpl_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public SocialLoginApiImpl get() {
    // Every get() call pulls a fresh value from each provider and builds a new SocialLoginApiImpl.
    // Whether the delegates are shared between instances depends on what those providers return.
    return newInstance(networkDelegateProvider.get(), authenticationDelegateProvider.get(), tileClockProvider.get());
  }

  public static SocialLoginApiImpl_Factory create(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    return new SocialLoginApiImpl_Factory(networkDelegateProvider, authenticationDelegateProvider, tileClockProvider);
  }

  /**
   * Static path for building an instance from already-resolved dependencies, without going through
   * any provider.
   */
  public static SocialLoginApiImpl newInstance(NetworkDelegate networkDelegate,
      AuthenticationDelegate authenticationDelegate, TileClock tileClock) {
    return new SocialLoginApiImpl(networkDelegate, authenticationDelegate, tileClock);
  }
}
