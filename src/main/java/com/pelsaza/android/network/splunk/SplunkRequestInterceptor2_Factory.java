/*
 * Dagger factory that builds a new Splunk interceptor on each get, pulling the delegate from its
 * provider at that moment, so this factory never caches an interceptor. The static create wraps a
 * provider, while newInstance builds an interceptor from a delegate already in hand.
 */
package com.pelsaza.android.network.splunk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplunkRequestInterceptor2_Factory implements Factory<SplunkRequestInterceptor2> {
  public final Provider<SplunkApiDelegate> splunkApiDelegateProvider;

  public SplunkRequestInterceptor2_Factory(Provider<SplunkApiDelegate> splunkApiDelegateProvider) {
    this.splunkApiDelegateProvider = splunkApiDelegateProvider;
  }

  @Override
  public SplunkRequestInterceptor2 get() {
    // Whether calls share one delegate depends on how the supplied provider scopes it.
    return newInstance(splunkApiDelegateProvider.get());
  }

  public static SplunkRequestInterceptor2_Factory create(
      Provider<SplunkApiDelegate> splunkApiDelegateProvider) {
    return new SplunkRequestInterceptor2_Factory(splunkApiDelegateProvider);
  }

  public static SplunkRequestInterceptor2 newInstance(SplunkApiDelegate splunkApiDelegate) {
    return new SplunkRequestInterceptor2(splunkApiDelegate);
  }
}
