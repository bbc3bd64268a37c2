/*
 * Supplies UserKeysApi objects through the javax.inject Provider interface, building each one from
 * a NetworkDelegate and a DateProvider obtained from the two providers stored at construction.
 */
package com.pelsaza.auth.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class UserKeysApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<DateProvider> dateProvider;

  public UserKeysApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public Object get() {
    // A null provider field throws NullPointerException here, not at construction.
    return new UserKeysApi(networkDelegateProvider.get(), dateProvider.get());
  }
}
