package com.pelsaza.auth.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class RegisterClientApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<DateProvider> dateProvider;

  public RegisterClientApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  /**
   * Nothing is cached here. Every call asks both providers again and constructs a new
   * RegisterClientApi in constructor parameter order.
   */
  @Override
  public Object get() {
    return new RegisterClientApi(networkDelegateProvider.get(), dateProvider.get());
  }
}
