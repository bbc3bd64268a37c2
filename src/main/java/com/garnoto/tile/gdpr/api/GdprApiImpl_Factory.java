/*
 * Dependency-injection provider that builds a new GdprApiImpl from three providers:
 * authentication, network and clock. Construction is deferred until get is called.
 */
package com.garnoto.tile.gdpr.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class GdprApiImpl_Factory implements Provider<GdprApiImpl> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<TileClock> tileClockProvider;

  public GdprApiImpl_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> tileClockProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public GdprApiImpl get() {
    // Resolves all three providers and constructs a new instance on every call. Nothing is cached,
    // so each get yields a distinct object.
    return newInstance(authenticationDelegateProvider.get(), networkDelegateProvider.get(), tileClockProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so no dependency is created until get.
   */
  public static GdprApiImpl_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> tileClockProvider) {
    return new GdprApiImpl_Factory(authenticationDelegateProvider, networkDelegateProvider, tileClockProvider);
  }

  /**
   * Builds directly from already resolved dependencies, bypassing the providers.
   */
  public static GdprApiImpl newInstance(AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate, TileClock tileClock) {
    return new GdprApiImpl(authenticationDelegate, networkDelegate, tileClock);
  }
}
