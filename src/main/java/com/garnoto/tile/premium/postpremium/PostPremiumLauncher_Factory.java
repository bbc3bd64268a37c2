package com.garnoto.tile.premium.postpremium;

import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import javax.inject.Provider;

public final class PostPremiumLauncher_Factory implements Provider {
    public final Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

    /**
     * Parameters come in the order subscription then feature catalog, which differs from the field
     * order. Callers must pass the providers in this order.
     */
    public PostPremiumLauncher_Factory(Provider<SubscriptionDelegate> provider, Provider<FeatureCatalogDelegate> provider2) {
        this.subscriptionDelegateProvider = provider;
        this.featureCatalogDelegateProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call yields a fresh launcher and asks both providers again.
        return new PostPremiumLauncher(this.subscriptionDelegateProvider.get(), this.featureCatalogDelegateProvider.get());
    }
}
