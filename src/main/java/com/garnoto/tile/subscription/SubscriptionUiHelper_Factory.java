/*
 * Builds a SubscriptionUiHelper on each get() call from four providers: the subscription feature
 * manager, a persistence delegate, a date provider and the subscription delegate.
 */
package com.garnoto.tile.subscription;

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class SubscriptionUiHelper_Factory implements Provider {
  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Despite lacking the Provider suffix of the other fields, this holds a javax Provider whose
   * get() yields the DateProvider.
   */
  public final Provider<DateProvider> dateProvider;

  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public SubscriptionUiHelper_Factory(
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.dateProvider = dateProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the constructor's parameter order, with the date source third; each
    // call returns a separate instance.
    return new SubscriptionUiHelper(subscriptionFeatureManagerProvider.get(), persistenceDelegateProvider.get(), dateProvider.get(), subscriptionDelegateProvider.get());
  }
}
