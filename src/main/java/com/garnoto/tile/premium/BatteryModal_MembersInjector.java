/*
 * Sets the single PurchaseAnalyticsLogger field of a BatteryModal. The logger is fetched from the
 * stored provider each time injectMembers runs and is written directly into the modal's field, so
 * that field cannot be private.
 */
package com.garnoto.tile.premium;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BatteryModal_MembersInjector implements MembersInjector<BatteryModal> {
  private final Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider;

  public BatteryModal_MembersInjector(Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider) {
    this.purchaseAnalyticsLoggerProvider = purchaseAnalyticsLoggerProvider;
  }

  public static MembersInjector<BatteryModal> create(Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider) {
    return new BatteryModal_MembersInjector(purchaseAnalyticsLoggerProvider);
  }

  @Override
  public void injectMembers(BatteryModal instance) {
    // The provider is called here, at injection time, and its result is stored without a null
    // check.
    injectPurchaseAnalyticsLogger(instance, purchaseAnalyticsLoggerProvider.get());
  }

  public static void injectPurchaseAnalyticsLogger(BatteryModal instance,
      PurchaseAnalyticsLogger purchaseAnalyticsLogger) {
    instance.purchaseAnalyticsLogger = purchaseAnalyticsLogger;
  }
}
