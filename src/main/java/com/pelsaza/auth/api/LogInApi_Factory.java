/*
 * Supplies LogInApi objects through the raw javax.inject Provider interface, combining a
 * NetworkDelegate with a TileClock taken from the two providers held in its fields.
 */
package com.pelsaza.auth.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class LogInApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<TileClock> tileClockProvider;

  public LogInApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
  }

  @Override
  public Object get() {
    // Each call asks both providers again, the network delegate first and then the clock.
    return new LogInApi(networkDelegateProvider.get(), tileClockProvider.get());
  }
}
