/*
 * Supplies a new PurchaseLauncher on each get(), built from a LirFeatureManager and a
 * SubscriptionFeatureManager that are resolved from their providers at call time.
 */
package com.garnoto.tile.premium;

import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import javax.inject.Provider;

public final class PurchaseLauncher_Factory implements Provider {
  public final Provider<LirFeatureManager> lirFeatureManagerProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public PurchaseLauncher_Factory(Provider<LirFeatureManager> lirFeatureManagerProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
  }

  @Override
  public Object get() {
    // The LirFeatureManager is resolved before the SubscriptionFeatureManager, and if either
    // provider throws, no launcher is returned.
    return new PurchaseLauncher(lirFeatureManagerProvider.get(), subscriptionFeatureManagerProvider.get());
  }
}
