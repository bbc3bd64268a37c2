/*
 * Supplies MigrateAuthApi objects via the javax.inject Provider interface: the constructor stores
 * a NetworkDelegate provider and a DateProvider provider, and get() draws from both.
 */
package com.pelsaza.auth.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class MigrateAuthApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<DateProvider> dateProvider;

  public MigrateAuthApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public Object get() {
    // No instance is cached here, so each get() yields a separate MigrateAuthApi.
    return new MigrateAuthApi(networkDelegateProvider.get(), dateProvider.get());
  }
}
