package com.garnoto.tile.billing;

import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import javax.inject.Provider;

public final class SkuHelper_Factory implements Provider {
  /**
   * Builds a new SkuHelper on each call; no instance is reused.
   */
  public static SkuHelper newInstance(SubscriptionDelegate subscriptionDelegate,
      SubscriptionFeatureManager subscriptionFeatureManager, BillingDelegate billingDelegate) {
    return new SkuHelper(subscriptionDelegate, subscriptionFeatureManager, billingDelegate);
  }
}
