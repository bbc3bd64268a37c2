/*
 * Produces a RestAdapter via ApiModule.provideEventsRestAdapter from four provided inputs: an
 * OkHttpClient, a TileRequestInterceptor, a NetworkErrorHandler and ApiEndpoints. References are
 * stored at construction and the providers are read only when get or createRestAdapter runs, so
 * each request sees their current values.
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

/**
 * Its inputs match those of the other four-provider RestAdapter factories in this package; only
 * the module method it invokes differs.
 */
public final class ApiModule_ProvideEventsRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule apiModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TileRequestInterceptor> tileRequestInterceptorProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<ApiEndpoints> apiEndpointsProvider;

  public ApiModule_ProvideEventsRestAdapterFactory(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    this.apiModule = apiModule;

    this.okHttpClientProvider = okHttpClientProvider;

    this.tileRequestInterceptorProvider = tileRequestInterceptorProvider;

    this.networkErrorHandlerProvider = networkErrorHandlerProvider;

    this.apiEndpointsProvider = apiEndpointsProvider;
  }

  /**
   * Delegates without caching, so repeated calls build repeatedly.
   */
  @Override
  public RestAdapter get() {
    return createRestAdapter();
  }

  public RestAdapter createRestAdapter() {
    // The four provider reads happen in argument order first; checkNotNull then turns a null
    // adapter from the module into a NullPointerException with the quoted text.
    return Preconditions.checkNotNull(apiModule.provideEventsRestAdapter(okHttpClientProvider.get(), tileRequestInterceptorProvider.get(), networkErrorHandlerProvider.get(), apiEndpointsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideEventsRestAdapterFactory(apiModule, okHttpClientProvider, tileRequestInterceptorProvider, networkErrorHandlerProvider, apiEndpointsProvider);
  }
}
