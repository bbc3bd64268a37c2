/*
 * Provider that builds AppPoliciesApiImpl from injected network and clock providers. Callers
 * either construct it directly or use the static create, and each get() resolves both dependencies
 * and returns a new instance.
 */
package com.garnoto.tile.apppolicies.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

/**
 * The class implements the raw Provider type, while get() still declares AppPoliciesApiImpl as its
 * result.
 */
public final class AppPoliciesApiImpl_Factory implements Provider {
  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<TileClock> tileClockProvider;

  public AppPoliciesApiImpl_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public AppPoliciesApiImpl get() {
    // Both providers are queried on every call, so the returned instances share dependencies only
    // if the providers hand back the same objects.
    return newInstance(networkDelegateProvider.get(), tileClockProvider.get());
  }

  public static AppPoliciesApiImpl_Factory create(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    return new AppPoliciesApiImpl_Factory(networkDelegateProvider, tileClockProvider);
  }

  public static AppPoliciesApiImpl newInstance(NetworkDelegate networkDelegate,
      TileClock tileClock) {
    return new AppPoliciesApiImpl(networkDelegate, tileClock);
  }
}
