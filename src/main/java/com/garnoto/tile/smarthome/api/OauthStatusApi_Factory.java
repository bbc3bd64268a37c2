/*
 * Builds a new OauthStatusApi on each get() call from an authentication delegate, a network
 * delegate and a clock, each pulled from its own provider. Nothing is created until get() runs.
 */
package com.garnoto.tile.smarthome.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class OauthStatusApi_Factory implements Provider {
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  /**
   * The clock provider is stored under this name and supplies the third constructor argument.
   */
  public final Provider<TileClock> dateProvider;

  public OauthStatusApi_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> dateProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public Object get() {
    // Each call asks all three providers again, so any caching lives in the providers and not
    // here.
    return new OauthStatusApi(
        authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get());
  }
}
