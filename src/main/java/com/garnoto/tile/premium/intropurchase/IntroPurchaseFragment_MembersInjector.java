/*
 * Fills three fields of an IntroPurchaseFragment: its IntroPurchasePresenter, a PurchaseLauncher
 * and a SubscriptionFeatureManager. The three providers are stored when the injector is built and
 * are not called until injectMembers. That method fetches one value from each, presenter first,
 * and writes each through a one-field static setter.
 */
package com.garnoto.tile.premium.intropurchase;

import javax.inject.Provider;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import dagger.MembersInjector;

public final class IntroPurchaseFragment_MembersInjector implements MembersInjector<IntroPurchaseFragment> {
  /**
   * Supplies the IntroPurchasePresenter that ends up in the fragment's presenter field.
   */
  private final Provider<IntroPurchasePresenter> presenterProvider;
  private final Provider<PurchaseLauncher> purchaseLauncherProvider;
  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public IntroPurchaseFragment_MembersInjector(Provider<IntroPurchasePresenter> presenterProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
  }

  public static MembersInjector<IntroPurchaseFragment> create(Provider<IntroPurchasePresenter> presenterProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    return new IntroPurchaseFragment_MembersInjector(presenterProvider, purchaseLauncherProvider, subscriptionFeatureManagerProvider);
  }

  @Override
  public void injectMembers(IntroPurchaseFragment instance) {
    // Order is presenter, launcher, then feature manager. If a provider throws, the fields after
    // it stay unset while the earlier ones keep their new values.
    injectIntroPurchasePresenter(instance, presenterProvider.get());
    injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
    injectSubscriptionFeatureManager(instance, subscriptionFeatureManagerProvider.get());
  }

  /**
   * Stores the presenter unchecked; the fragment receives it ready made rather than creating it.
   */
  public static void injectIntroPurchasePresenter(IntroPurchaseFragment instance,
      IntroPurchasePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPurchaseLauncher(IntroPurchaseFragment instance,
      PurchaseLauncher purchaseLauncher) {
    instance.purchaseLauncher = purchaseLauncher;
  }

  public static void injectSubscriptionFeatureManager(IntroPurchaseFragment instance,
      SubscriptionFeatureManager subscriptionFeatureManager) {
    instance.subscriptionFeatureManager = subscriptionFeatureManager;
  }
}
