/*
 * Builds a RestAdapter via ApiModule.provideShortTimeoutRestAdapter from an OkHttpClient, a
 * TileRequestInterceptor, a NetworkErrorHandler and ApiEndpoints, each obtained from a provider
 * when an adapter is requested. The constructor and static create just keep the references; get
 * delegates to createRestAdapter.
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

public final class ApiModule_ProvideShortTimeoutRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule apiModule;

  /**
   * This provider yields whatever OkHttpClient the graph wires in; nothing in this class ties it
   * to the short-timeout client factory.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TileRequestInterceptor> tileRequestInterceptorProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<ApiEndpoints> apiEndpointsProvider;

  public ApiModule_ProvideShortTimeoutRestAdapterFactory(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    this.apiModule = apiModule;

    this.okHttpClientProvider = okHttpClientProvider;

    this.tileRequestInterceptorProvider = tileRequestInterceptorProvider;

    this.networkErrorHandlerProvider = networkErrorHandlerProvider;

    this.apiEndpointsProvider = apiEndpointsProvider;
  }

  /**
   * Kept apart from createRestAdapter only to satisfy Factory; neither one caches.
   */
  @Override
  public RestAdapter get() {
    return createRestAdapter();
  }

  public RestAdapter createRestAdapter() {
    // The four providers are queried in argument order, then the module method runs; checkNotNull
    // turns a null adapter into a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(apiModule.provideShortTimeoutRestAdapter(okHttpClientProvider.get(), tileRequestInterceptorProvider.get(), networkErrorHandlerProvider.get(), apiEndpointsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule, Provider<OkHttpClient> okHttpClientProvider, Provider<TileRequestInterceptor> tileRequestInterceptorProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<ApiEndpoints> apiEndpointsProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideShortTimeoutRestAdapterFactory(apiModule, okHttpClientProvider, tileRequestInterceptorProvider, networkErrorHandlerProvider, apiEndpointsProvider);
  }
}
