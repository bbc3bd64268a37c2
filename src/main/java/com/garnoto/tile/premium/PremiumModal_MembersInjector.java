/*
 * Sets two fields of a PremiumModal, its purchase analytics logger and its purchase launcher. The
 * constructor or create stores both providers. injectMembers then fetches one value from each,
 * logger first, and writes each through its own static setter.
 */
package com.garnoto.tile.premium;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PremiumModal_MembersInjector implements MembersInjector<PremiumModal> {
  private final Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider;
  private final Provider<PurchaseLauncher> purchaseLauncherProvider;

  public PremiumModal_MembersInjector(Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider, Provider<PurchaseLauncher> purchaseLauncherProvider) {
    this.purchaseAnalyticsLoggerProvider = purchaseAnalyticsLoggerProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
  }

  public static MembersInjector<PremiumModal> create(Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider, Provider<PurchaseLauncher> purchaseLauncherProvider) {
    return new PremiumModal_MembersInjector(purchaseAnalyticsLoggerProvider, purchaseLauncherProvider);
  }

  @Override
  public void injectMembers(PremiumModal instance) {
    // If the logger's provider throws, the launcher is never fetched or assigned.
    injectPurchaseAnalyticsLogger(instance, purchaseAnalyticsLoggerProvider.get());
    injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
  }

  public static void injectPurchaseAnalyticsLogger(PremiumModal instance,
      PurchaseAnalyticsLogger purchaseAnalyticsLogger) {
    instance.purchaseAnalyticsLogger = purchaseAnalyticsLogger;
  }

  /**
   * Writes only the launcher field and can be called alone to replace it without the providers.
   */
  public static void injectPurchaseLauncher(PremiumModal instance,
      PurchaseLauncher purchaseLauncher) {
    instance.purchaseLauncher = purchaseLauncher;
  }
}
