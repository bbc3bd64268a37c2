package com.garnoto.tile.premium;

import dagger.MembersInjector;

/**
 * Only the analytics logger is injected, and it is stored as passed.
 */
public final class BatteryModal_MembersInjector implements MembersInjector<BatteryModal> {
  public static void injectPurchaseAnalyticsLogger(BatteryModal instance,
      PurchaseAnalyticsLogger purchaseAnalyticsLogger) {
    instance.purchaseAnalyticsLogger = purchaseAnalyticsLogger;
  }
}
