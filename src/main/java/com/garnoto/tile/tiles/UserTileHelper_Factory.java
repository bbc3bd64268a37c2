/*
 * Each get() builds a new UserTileHelper from a TileClock, a ReplacementsFeatureManager and a
 * SubscriptionDelegate. All three are resolved at call time and passed in constructor order. The
 * factory holds only providers and caches nothing, so instance sharing is left to the binding.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.replacements.ReplacementsFeatureManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class UserTileHelper_Factory implements Provider {
  /**
   * Despite its name, this provider supplies the TileClock that is the helper's first argument.
   */
  public final Provider<TileClock> dateProviderProvider;

  public final Provider<ReplacementsFeatureManager> replacementsFeatureManagerProvider;

  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public UserTileHelper_Factory(
      Provider<TileClock> dateProviderProvider,
      Provider<ReplacementsFeatureManager> replacementsFeatureManagerProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
    this.dateProviderProvider = dateProviderProvider;
    this.replacementsFeatureManagerProvider = replacementsFeatureManagerProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
  }

  @Override
  public Object get() {
    return new UserTileHelper(
        dateProviderProvider.get(),
        replacementsFeatureManagerProvider.get(),
        subscriptionDelegateProvider.get());
  }
}
