/*
 * Builds a new SplunkRequestInterceptor on each get(), handing it the SplunkApiDelegate its
 * provider returns at that moment. The interceptor reads the API key from that delegate on every
 * request.
 */
package com.pelsaza.android.network.splunk;

import javax.inject.Provider;

public final class SplunkRequestInterceptor_Factory implements Provider<SplunkRequestInterceptor> {
  public final Provider<SplunkApiDelegate> splunkApiDelegateProvider;

  public SplunkRequestInterceptor_Factory(Provider<SplunkApiDelegate> splunkApiDelegateProvider) {
    this.splunkApiDelegateProvider = splunkApiDelegateProvider;
  }

  @Override
  public SplunkRequestInterceptor get() {
    return new SplunkRequestInterceptor(splunkApiDelegateProvider.get());
  }
}
