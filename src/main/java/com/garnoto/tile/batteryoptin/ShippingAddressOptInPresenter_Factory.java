/*
 * Builds a ShippingAddressOptInPresenter from four providers: a Context, the opt-in manager, the
 * schedulers and the subscription delegate. The constructor and the static create method only
 * store the providers. get() resolves all four and constructs a new presenter on every call.
 */
package com.garnoto.tile.batteryoptin;

import android.content.Context;

import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ShippingAddressOptInPresenter_Factory implements Provider {
   public final Provider<Context> contextProvider;
   public final Provider<ShippingAddressOptInManager> optInManagerProvider;
   public final Provider<TileSchedulers> tileSchedulersProvider;
   public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

   public ShippingAddressOptInPresenter_Factory(Provider<Context> contextProvider, Provider<ShippingAddressOptInManager> optInManagerProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
      this.contextProvider = contextProvider;
      this.optInManagerProvider = optInManagerProvider;
      this.tileSchedulersProvider = tileSchedulersProvider;
      this.subscriptionDelegateProvider = subscriptionDelegateProvider;
   }

   /**
    * Does the same as the constructor, passing the four providers through in the same order, so
    * callers can build the factory without calling the constructor directly.
    */
   public static ShippingAddressOptInPresenter_Factory create(Provider<Context> contextProvider, Provider<ShippingAddressOptInManager> optInManagerProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
      return new ShippingAddressOptInPresenter_Factory(contextProvider, optInManagerProvider, tileSchedulersProvider, subscriptionDelegateProvider);
   }

   /**
    * Each provider is called inside the argument list, so they are resolved left to right, context
    * first, before the presenter constructor runs.
    */
   @Override
   public Object get() {
      return new ShippingAddressOptInPresenter(this.contextProvider.get(), this.optInManagerProvider.get(), this.tileSchedulersProvider.get(), this.subscriptionDelegateProvider.get());
   }
}
