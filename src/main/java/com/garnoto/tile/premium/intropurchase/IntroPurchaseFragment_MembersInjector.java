package com.garnoto.tile.premium.intropurchase;

import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import dagger.MembersInjector;

public final class IntroPurchaseFragment_MembersInjector implements MembersInjector<IntroPurchaseFragment> {
  /**
   * Writes the field named presenter, not one named after the method.
   */
  public static void injectIntroPurchasePresenter(IntroPurchaseFragment instance,
      IntroPurchasePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The three setters are independent, so the order in which they are called does not matter.
   */
  public static void injectPurchaseLauncher(IntroPurchaseFragment instance,
      PurchaseLauncher purchaseLauncher) {
    instance.purchaseLauncher = purchaseLauncher;
  }

  public static void injectSubscriptionFeatureManager(IntroPurchaseFragment instance,
      SubscriptionFeatureManager subscriptionFeatureManager) {
    instance.subscriptionFeatureManager = subscriptionFeatureManager;
  }
}
