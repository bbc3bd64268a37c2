/*
 * Dagger factory for SplunkRequestInterceptor: it holds a provider for RemoteLoggingFeatureManager
 * and passes that provider's value to the interceptor's constructor.
 */
package com.garnoto.tile.analytics.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplunkRequestInterceptor_Factory implements Factory<SplunkRequestInterceptor> {
  private final Provider<RemoteLoggingFeatureManager> featureManagerProvider;

  public SplunkRequestInterceptor_Factory(
      Provider<RemoteLoggingFeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public SplunkRequestInterceptor get() {
    // Each get() looks the provider up again and returns a new interceptor; the static create()
    // below only wraps the provider.
    return new SplunkRequestInterceptor(featureManagerProvider.get());
  }

  public static Factory<SplunkRequestInterceptor> create(
      Provider<RemoteLoggingFeatureManager> featureManagerProvider) {
    return new SplunkRequestInterceptor_Factory(featureManagerProvider);
  }
}
