/*
 * Builds LirInsuranceTosApi objects from four injected providers: an authentication delegate, a
 * network delegate, a date source and a scheduler set. create wraps the providers in a factory,
 * get pulls one value from each provider and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.garnoto.tile.lir.net;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LirInsuranceTosApi_Factory implements Factory<LirInsuranceTosApi> {
  /**
   * The fields hold providers, not their values, so dependencies are resolved at each get rather
   * than when the factory is built.
   */
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<DateProvider> dateProvider;

  public final Provider<TileSchedulers> schedulersProvider;

  public LirInsuranceTosApi_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileSchedulers> schedulersProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call asks every provider for a value at that moment and constructs a new
   * LirInsuranceTosApi; the factory itself caches nothing.
   */
  @Override
  public LirInsuranceTosApi get() {
    return newInstance(
        authenticationDelegateProvider.get(),
        networkDelegateProvider.get(),
        dateProvider.get(),
        schedulersProvider.get());
  }

  public static LirInsuranceTosApi_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileSchedulers> schedulersProvider) {
    return new LirInsuranceTosApi_Factory(authenticationDelegateProvider, networkDelegateProvider, dateProvider, schedulersProvider);
  }

  /**
   * Takes dependencies that are already resolved, skipping the providers, in the order the
   * constructor expects.
   */
  public static LirInsuranceTosApi newInstance(AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate, DateProvider dateProvider, TileSchedulers schedulers) {
    return new LirInsuranceTosApi(authenticationDelegate, networkDelegate, dateProvider, schedulers);
  }
}
