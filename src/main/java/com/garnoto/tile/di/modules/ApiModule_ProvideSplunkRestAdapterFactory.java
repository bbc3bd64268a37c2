/*
 * Produces a RestAdapter by giving a Context, a request interceptor and a
 * RemoteLoggingFeatureManager, all read from providers at request time, to the matching ApiModule
 * provide method. Unlike the other adapter factories here it takes no OkHttpClient,
 * NetworkErrorHandler or ApiEndpoints provider.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.analytics.api.SplunkRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideSplunkRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule apiModule;

  /**
   * Android Context passed as the first argument; resolved on every adapter build rather than
   * captured at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SplunkRequestInterceptor> splunkRequestInterceptorProvider;

  private final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;

  public ApiModule_ProvideSplunkRestAdapterFactory(ApiModule apiModule, Provider<Context> contextProvider, Provider<SplunkRequestInterceptor> splunkRequestInterceptorProvider, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider) {
    this.apiModule = apiModule;

    this.contextProvider = contextProvider;

    this.splunkRequestInterceptorProvider = splunkRequestInterceptorProvider;

    this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
  }

  @Override
  public RestAdapter get() {
    return createRestAdapter();
  }

  public RestAdapter createRestAdapter() {
    // Providers are read left to right into the module call, and checkNotNull throws a
    // NullPointerException with the quoted message if the module yields null.
    return Preconditions.checkNotNull(apiModule.provideSplunkRestAdapter(contextProvider.get(), splunkRequestInterceptorProvider.get(), remoteLoggingFeatureManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ApiModule apiModule, Provider<Context> contextProvider, Provider<SplunkRequestInterceptor> splunkRequestInterceptorProvider, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider) {
    return new com.garnoto.tile.di.modules.ApiModule_ProvideSplunkRestAdapterFactory(apiModule, contextProvider, splunkRequestInterceptorProvider, remoteLoggingFeatureManagerProvider);
  }
}
