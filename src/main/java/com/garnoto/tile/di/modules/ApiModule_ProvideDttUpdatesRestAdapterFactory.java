/*
 * Builds a RestAdapter through ApiModule.provideDttUpdatesRestAdapter from an OkHttpClient, a
 * request interceptor, a network error handler and the endpoint set, each pulled from its provider
 * at request time. The constructor and static create only record these references; get hands off
 * to createRestAdapter, which does the work.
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

public final class ApiModule_ProvideDttUpdatesRestAdapterFactory implements Factory<RestAdapter> {
  /**
   * Several factories here share the RestAdapter type, so only the module method called below
   * decides which adapter this one yields.
   */
  private final ApiModule apiModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TileRequestInterceptor> tileRequestInterceptorProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<ApiEndpoints> apiEndpointsProvider;

  public ApiModule_ProvideDttUpdatesRestAdapterFactory(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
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
    // Arguments are resolved left to right before the module call; a null result makes
    // Preconditions.checkNotNull throw a NullPointerException with the quoted message rather than
    // return null.
    return Preconditions.checkNotNull(apiModule.provideDttUpdatesRestAdapter(okHttpClientProvider.get(), tileRequestInterceptorProvider.get(), networkErrorHandlerProvider.get(), apiEndpointsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideDttUpdatesRestAdapterFactory(apiModule, okHttpClientProvider, tileRequestInterceptorProvider, networkErrorHandlerProvider, apiEndpointsProvider);
  }
}
