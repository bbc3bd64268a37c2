/*
 * Supplies PromoCardValidator instances to Dagger, creating a new validator on every get() with a
 * SubscriptionDelegate taken from the provider at that moment.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCardValidator_Factory implements Factory<PromoCardValidator>
{
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

    public PromoCardValidator_Factory(Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    }

    @Override
    public PromoCardValidator get() {
        return new PromoCardValidator(subscriptionDelegateProvider.get());
    }

    /**
     * Static helper that wraps the given provider in a new factory.
     */
    public static Factory<PromoCardValidator> create(Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
        return new PromoCardValidator_Factory(subscriptionDelegateProvider);
    }
}
