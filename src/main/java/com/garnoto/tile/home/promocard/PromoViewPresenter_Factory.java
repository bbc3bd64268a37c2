/*
 * Builds PromoViewPresenter instances for Dagger. get() takes one value from each of the four
 * providers and passes them to the constructor in the order logger, persistence, API,
 * subscription. It then hands the new presenter to MembersInjectors.injectMembers with the stored
 * members injector before returning it. Every get() call builds a new presenter, while create only
 * wraps its five arguments in a factory.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PromoViewPresenter_Factory implements Factory<PromoViewPresenter> {
  /**
   * Applied to each presenter after construction.
   */
  private final MembersInjector<PromoViewPresenter> membersInjector;

  private final Provider<PromoViewLogger> promoViewLoggerProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<PromoCardApi> promoCardApiProvider;

  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public PromoViewPresenter_Factory(
      MembersInjector<PromoViewPresenter> membersInjector,
      Provider<PromoViewLogger> promoViewLoggerProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<PromoCardApi> promoCardApiProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
    this.membersInjector = membersInjector;
    this.promoViewLoggerProvider = promoViewLoggerProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.promoCardApiProvider = promoCardApiProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
  }

  @Override
  public PromoViewPresenter get() {
    // The providers are queried on every call, so their own scoping decides whether dependencies
    // are shared between presenters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PromoViewPresenter(
            promoViewLoggerProvider.get(),
            persistenceDelegateProvider.get(),
            promoCardApiProvider.get(),
            subscriptionDelegateProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<PromoViewPresenter> create(
      MembersInjector<PromoViewPresenter> membersInjector,
      Provider<PromoViewLogger> promoViewLoggerProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<PromoCardApi> promoCardApiProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
    return new PromoViewPresenter_Factory(
        membersInjector,
        promoViewLoggerProvider,
        persistenceDelegateProvider,
        promoCardApiProvider,
        subscriptionDelegateProvider);
  }
}
