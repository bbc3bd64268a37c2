/*
 * Builds the RestAdapter returned by ApiModule.provideRestAdapter, feeding it an OkHttpClient, a
 * TileRequestInterceptor, a NetworkErrorHandler and ApiEndpoints from four providers. The
 * constructor and create store those references without calling them, and get defers to
 * createRestAdapter, so the inputs are resolved fresh on every request.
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

public final class ApiModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule apiModule;

  /**
   * Whichever OkHttpClient binding the graph supplies is used; this factory does not choose
   * between client variants.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TileRequestInterceptor> tileRequestInterceptorProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<ApiEndpoints> apiEndpointsProvider;

  public ApiModule_ProvideRestAdapterFactory(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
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
    // Argument evaluation queries the providers in order before the module runs; a null result
    // triggers a NullPointerException from checkNotNull with the quoted message.
    return Preconditions.checkNotNull(apiModule.provideRestAdapter(okHttpClientProvider.get(), tileRequestInterceptorProvider.get(), networkErrorHandlerProvider.get(), apiEndpointsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideRestAdapterFactory(apiModule, okHttpClientProvider, tileRequestInterceptorProvider, networkErrorHandlerProvider, apiEndpointsProvider);
  }
}
