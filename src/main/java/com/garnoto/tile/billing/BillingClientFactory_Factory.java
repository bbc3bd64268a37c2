/*
 * Dagger factory for BillingClientFactory. Each get() asks contextProvider for a Context and wraps
 * it in a new BillingClientFactory, so repeated calls give separate instances. create() only
 * stores the provider.
 */
package com.garnoto.tile.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingClientFactory_Factory implements Factory<BillingClientFactory> {
  private final Provider<Context> contextProvider;

  public BillingClientFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientFactory get() {
    return new BillingClientFactory(contextProvider.get());
  }

  public static Factory<BillingClientFactory> create(Provider<Context> contextProvider) {
    return new BillingClientFactory_Factory(contextProvider);
  }
}
