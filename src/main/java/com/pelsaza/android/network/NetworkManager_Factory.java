/*
 * Builds a NetworkManager from six Retrofit instances, the network listeners and the API
 * endpoints. Each get() resolves every provider anew and passes the values in declared order.
 */
package com.pelsaza.android.network;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkManager_Factory implements Provider<NetworkManager> {
  /**
   * All six Retrofit providers share one type, so only their position ties each one to a
   * constructor parameter. Swapping two in the constructor or in get() still compiles but hands
   * NetworkManager the wrong client.
   */
  public final Provider<Retrofit> firstRetrofitProvider;

  public final Provider<Retrofit> secondRetrofitProvider;

  public final Provider<Retrofit> thirdRetrofitProvider;

  public final Provider<Retrofit> fourthRetrofitProvider;

  public final Provider<Retrofit> fifthRetrofitProvider;

  public final Provider<Retrofit> sixthRetrofitProvider;

  public final Provider<NetworkListeners> listenersProvider;

  public final Provider<ApiEndpoints> endpointsProvider;

  public NetworkManager_Factory(Provider<Retrofit> firstRetrofitProvider,
      Provider<Retrofit> secondRetrofitProvider, Provider<Retrofit> thirdRetrofitProvider,
      Provider<Retrofit> fourthRetrofitProvider, Provider<Retrofit> fifthRetrofitProvider,
      Provider<Retrofit> sixthRetrofitProvider, Provider<NetworkListeners> listenersProvider,
      Provider<ApiEndpoints> endpointsProvider) {
    this.firstRetrofitProvider = firstRetrofitProvider;
    this.secondRetrofitProvider = secondRetrofitProvider;
    this.thirdRetrofitProvider = thirdRetrofitProvider;
    this.fourthRetrofitProvider = fourthRetrofitProvider;
    this.fifthRetrofitProvider = fifthRetrofitProvider;
    this.sixthRetrofitProvider = sixthRetrofitProvider;
    this.listenersProvider = listenersProvider;
    this.endpointsProvider = endpointsProvider;
  }

  /**
   * No caching here: two calls give two managers, and each call pulls six Retrofit instances
   * unless those providers are scoped.
   */
  @Override
  public NetworkManager get() {
    return new NetworkManager(firstRetrofitProvider.get(), secondRetrofitProvider.get(), thirdRetrofitProvider.get(), fourthRetrofitProvider.get(), fifthRetrofitProvider.get(), sixthRetrofitProvider.get(), listenersProvider.get(), endpointsProvider.get());
  }
}
