/*
 * Fills four fields of a PurchaseActivity: a LeftBehindLauncher, a SubscriptionFeatureManager, the
 * SubscriptionListeners object and a Handler. The constructor stores the providers. Each
 * injectMembers call fetches a value from each provider in turn and writes it through a matching
 * static setter. Because the setters assign the activity's fields directly, those fields must be
 * visible from this package.
 */
package com.garnoto.tile.premium;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.subscription.SubscriptionListeners;

import dagger.MembersInjector;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;
  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;
  private final Provider<SubscriptionListeners> subscriptionListenersProvider;
  /**
   * Supplies the android.os.Handler stored in the activity's handler field; which thread it posts
   * to depends on the provider.
   */
  private final Provider<Handler> handlerProvider;

  public PurchaseActivity_MembersInjector(Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider, Provider<SubscriptionListeners> subscriptionListenersProvider, Provider<Handler> handlerProvider) {
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<PurchaseActivity> create(Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider, Provider<SubscriptionListeners> subscriptionListenersProvider, Provider<Handler> handlerProvider) {
    // Static entry point matching the constructor argument for argument; nothing is fetched yet.
    return new PurchaseActivity_MembersInjector(leftBehindLauncherProvider, subscriptionFeatureManagerProvider, subscriptionListenersProvider, handlerProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Fields are filled in this order with values fetched at this moment. An exception from a
    // provider stops injection, leaving the later fields unset.
    injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
    injectSubscriptionFeatureManager(instance, subscriptionFeatureManagerProvider.get());
    injectSubscriptionListeners(instance, subscriptionListenersProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectLeftBehindLauncher(PurchaseActivity instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }

  public static void injectSubscriptionFeatureManager(PurchaseActivity instance,
      SubscriptionFeatureManager subscriptionFeatureManager) {
    instance.subscriptionFeatureManager = subscriptionFeatureManager;
  }

  public static void injectSubscriptionListeners(PurchaseActivity instance,
      SubscriptionListeners subscriptionListeners) {
    instance.subscriptionListeners = subscriptionListeners;
  }

  /**
   * Writes only the handler field, with no check on the value.
   */
  public static void injectHandler(PurchaseActivity instance, Handler handler) {
    instance.handler = handler;
  }
}
