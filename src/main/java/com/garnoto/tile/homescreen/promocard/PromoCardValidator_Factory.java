/*
 * Creates a PromoCardValidator that depends only on a SubscriptionDelegate, which is taken from
 * the stored provider when get is called; each call returns a new validator.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.subscription.SubscriptionDelegate;

import javax.inject.Provider;

public final class PromoCardValidator_Factory implements Provider {
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

    public PromoCardValidator_Factory(Provider<SubscriptionDelegate> provider) {
        this.subscriptionDelegateProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PromoCardValidator(this.subscriptionDelegateProvider.get());
    }
}
