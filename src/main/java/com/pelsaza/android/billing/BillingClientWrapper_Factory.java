/*
 * Builds a BillingClientWrapper from a context and schedulers, and asks both providers again
 * inside each get() rather than once in the constructor.
 */
package com.pelsaza.android.billing;

import android.content.Context;

import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class BillingClientWrapper_Factory implements Provider<BillingClientWrapper> {
  public final Provider<Context> contextProvider;

  public final Provider<TileSchedulers> schedulersProvider;

  public BillingClientWrapper_Factory(Provider<Context> contextProvider,
      Provider<TileSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * The context is fetched before the schedulers, so if the context provider throws, the
   * schedulers provider is never asked.
   */
  @Override
  public BillingClientWrapper get() {
    return new BillingClientWrapper(contextProvider.get(), schedulersProvider.get());
  }
}
