/*
 * Supplies AuthChallengeApi objects through the javax.inject Provider interface, pulling a
 * NetworkDelegate and a DateProvider from the two stored providers on every call.
 */
package com.pelsaza.auth.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class AuthChallengeApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<DateProvider> dateProvider;

  public AuthChallengeApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public Object get() {
    // Builds a new instance on each call, and because the Provider is raw, callers must cast the
    // returned Object.
    return new AuthChallengeApi(networkDelegateProvider.get(), dateProvider.get());
  }
}
