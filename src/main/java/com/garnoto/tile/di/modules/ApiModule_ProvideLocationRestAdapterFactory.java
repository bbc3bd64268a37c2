/*
 * Supplies a RestAdapter made by ApiModule.provideLocationRestAdapter, which receives an
 * OkHttpClient, a TileRequestInterceptor, a NetworkErrorHandler and ApiEndpoints taken from
 * providers held in fields. Construction, by constructor or static create, stores the module and
 * the four providers; the adapter is built only when get or createRestAdapter is called.
 */
package com.garnoto.tile.di.modules;

import com.squareup.okhttp.OkHttpClient;
import com.garnoto.tile.api.NetworkErrorHandler;
import com.garnoto.tile.api.TileRequestInterceptor;
import com.garnoto.tile.network.ApiEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideLocationRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule apiModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TileRequestInterceptor> tileRequestInterceptorProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  /**
   * Endpoint configuration handed to the module as the last argument; like the other providers it
   * is read only per request.
   */
  private final Provider<ApiEndpoints> apiEndpointsProvider;

  public ApiModule_ProvideLocationRestAdapterFactory(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    this.apiModule = apiModule;

    this.okHttpClientProvider = okHttpClientProvider;

    this.tileRequestInterceptorProvider = tileRequestInterceptorProvider;

    this.networkErrorHandlerProvider = networkErrorHandlerProvider;

    this.apiEndpointsProvider = apiEndpointsProvider;
  }

  @Override
  public RestAdapter get() {
    return createRestAdapter();
  }

  public RestAdapter createRestAdapter() {
    // No caching happens here, so each call re-runs the module method; a null return is turned
    // into a NullPointerException by checkNotNull instead of being passed on.
    return Preconditions.checkNotNull(apiModule.provideLocationRestAdapter(okHttpClientProvider.get(), tileRequestInterceptorProvider.get(), networkErrorHandlerProvider.get(), apiEndpointsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideLocationRestAdapterFactory(apiModule, okHttpClientProvider, tileRequestInterceptorProvider, networkErrorHandlerProvider, apiEndpointsProvider);
  }
}
