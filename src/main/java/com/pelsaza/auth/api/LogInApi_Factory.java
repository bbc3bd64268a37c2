package com.pelsaza.auth.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class LogInApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<DateProvider> dateProvider;

  public LogInApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  /**
   * Each call fetches both dependencies afresh and returns a new LogInApi, with arguments in
   * constructor parameter order.
   */
  @Override
  public Object get() {
    return new LogInApi(networkDelegateProvider.get(), dateProvider.get());
  }
}
