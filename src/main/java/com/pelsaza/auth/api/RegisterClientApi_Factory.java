/*
 * Supplies RegisterClientApi objects through the javax.inject Provider interface, pairing a
 * NetworkDelegate with a TileClock, each fetched from its stored provider whenever get() runs.
 */
package com.pelsaza.auth.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class RegisterClientApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<TileClock> tileClockProvider;

  public RegisterClientApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public Object get() {
    // The value is returned as Object because the Provider is raw, so the caller must cast it to
    // RegisterClientApi.
    return new RegisterClientApi(networkDelegateProvider.get(), tileClockProvider.get());
  }
}
