package com.garnoto.tile.premium;

import dagger.MembersInjector;

/**
 * Two independent setters: either may run first, and neither checks for null.
 */
public final class PremiumModal_MembersInjector implements MembersInjector<PremiumModal> {
  public static void injectPurchaseAnalyticsLogger(PremiumModal instance,
      PurchaseAnalyticsLogger purchaseAnalyticsLogger) {
    instance.purchaseAnalyticsLogger = purchaseAnalyticsLogger;
  }

  public static void injectPurchaseLauncher(PremiumModal instance,
      PurchaseLauncher purchaseLauncher) {
    instance.purchaseLauncher = purchaseLauncher;
  }
}
