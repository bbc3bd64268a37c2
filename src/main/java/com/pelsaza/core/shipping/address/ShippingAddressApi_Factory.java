/*
 * Supplies ShippingAddressApi objects through the javax.inject Provider interface. The constructor
 * stores six providers: authentication delegate, network delegate, clock, schedulers, endpoint
 * repository and UsersProcessApi. Each get() call asks every one of them for a value and passes
 * the six values to a new ShippingAddressApi in that same order.
 */
package com.pelsaza.core.shipping.address;

import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.lib.swagger.address.doctor.apis.UsersProcessApi;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ShippingAddressApi_Factory implements Provider {
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<TileClock> tileClockProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public final Provider<ApiEndpointRepository> apiEndpointRepositoryProvider;

  public final Provider<UsersProcessApi> usersProcessApiProvider;

  /**
   * Adding or reordering a dependency means changing this signature, the fields and the argument
   * list in get() together.
   */
  public ShippingAddressApi_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> tileClockProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<ApiEndpointRepository> apiEndpointRepositoryProvider,
      Provider<UsersProcessApi> usersProcessApiProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.tileClockProvider = tileClockProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.apiEndpointRepositoryProvider = apiEndpointRepositoryProvider;
    this.usersProcessApiProvider = usersProcessApiProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // authentication delegate first and UsersProcessApi last.
    return new ShippingAddressApi(authenticationDelegateProvider.get(), networkDelegateProvider.get(), tileClockProvider.get(), tileSchedulersProvider.get(), apiEndpointRepositoryProvider.get(), usersProcessApiProvider.get());
  }
}
