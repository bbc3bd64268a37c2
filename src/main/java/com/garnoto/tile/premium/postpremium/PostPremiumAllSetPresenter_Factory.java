/*
 * Supplies PostPremiumAllSetPresenter instances for dependency injection: get takes a
 * SubscriptionDelegate from the stored provider and passes it to a new presenter on every call, so
 * this factory caches nothing.
 */
package com.garnoto.tile.premium.postpremium;

import com.garnoto.tile.subscription.SubscriptionDelegate;

import javax.inject.Provider;

public final class PostPremiumAllSetPresenter_Factory implements Provider {
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

    public PostPremiumAllSetPresenter_Factory(Provider<SubscriptionDelegate> provider) {
        this.subscriptionDelegateProvider = provider;
    }

    public static PostPremiumAllSetPresenter_Factory create(Provider<SubscriptionDelegate> provider) {
        return new PostPremiumAllSetPresenter_Factory(provider);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The provider is asked at call time, not when the factory is built.
        return new PostPremiumAllSetPresenter(this.subscriptionDelegateProvider.get());
    }
}
