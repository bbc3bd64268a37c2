/*
 * Fills the fragment's injected fields. The constructor, or create, keeps one provider per
 * dependency. injectMembers delegates to injectFragment, which sets the base fragment's handler
 * through BaseFragment_MembersInjector and then sets the analytics logger.
 */
package com.garnoto.tile.premium.redeem;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemPremiumFragment_MembersInjector
    implements MembersInjector<RedeemPremiumFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;
  private final Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider;

  public RedeemPremiumFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.purchaseAnalyticsLoggerProvider = purchaseAnalyticsLoggerProvider;
  }

  public static MembersInjector<RedeemPremiumFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider) {
    return new RedeemPremiumFragment_MembersInjector(
        synchronousHandlerProvider, purchaseAnalyticsLoggerProvider);
  }

  @Override
  public void injectMembers(RedeemPremiumFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(RedeemPremiumFragment instance) {
    // A null fragment fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are filled first, through its own injector, which receives the
    // provider itself rather than a value.
    BaseFragment_MembersInjector.injectHandler(instance, synchronousHandlerProvider);
    // get is called once per injection, so each fragment receives whatever the provider returns at
    // that moment.
    instance.purchaseAnalyticsLogger = purchaseAnalyticsLoggerProvider.get();
  }
}
