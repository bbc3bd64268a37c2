/*
 * Holds a Japan UX feature manager, a subscription feature manager and a subscription delegate,
 * all as unresolved providers. LeftBehindHeimdall is also a constructor argument of
 * LeftBehindEligibleTileProvider, LeftBehindLauncher and LeftBehindManager, whose factories in
 * this package each hold a provider of it.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import javax.inject.Provider;

/**
 * Builds a new LeftBehindHeimdall on each get() from three feature and subscription providers. No
 * result is kept here.
 */
public final class LeftBehindHeimdall_Factory implements Provider {

  public final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public LeftBehindHeimdall_Factory(
      Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
    this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
  }

  /**
   * The three providers are asked in constructor order, left to right, and a throw from one skips
   * the rest.
   */
  @Override
  public Object get() {
    return new LeftBehindHeimdall(japanUxFeatureManagerProvider.get(), subscriptionFeatureManagerProvider.get(), subscriptionDelegateProvider.get());
  }
}
