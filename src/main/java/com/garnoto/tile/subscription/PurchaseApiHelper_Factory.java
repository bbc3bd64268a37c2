/*
 * Builds a PurchaseApiHelper from a purchase repository, the subscription API, the subscription
 * listeners and a billing delegate. get resolves all four providers on each call and passes the
 * values to the static create method in constructor order. create can also be used directly with
 * ready instances, skipping the providers.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.subscription.api.SubscriptionApi;
import com.pelsaza.android.data.db.TilePurchaseRepository;

import javax.inject.Provider;

public final class PurchaseApiHelper_Factory implements Provider<PurchaseApiHelper> {
    private final Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider;
    private final Provider<SubscriptionApi> subscriptionApiProvider;
    private final Provider<SubscriptionListeners> subscriptionListenersProvider;
    private final Provider<BillingDelegate> billingDelegateProvider;

    @Override
    public PurchaseApiHelper get() {
        // A new PurchaseApiHelper is built on each get call; the providers decide whether the
        // repository, API, listeners and billing delegate are shared.
        return create(tilePurchaseRepositoryProvider.get(), subscriptionApiProvider.get(), subscriptionListenersProvider.get(), billingDelegateProvider.get());
    }

    /**
     * The providers are only stored here and are not queried until get runs.
     */
    public PurchaseApiHelper_Factory(
            Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider,
            Provider<SubscriptionApi> subscriptionApiProvider,
            Provider<SubscriptionListeners> subscriptionListenersProvider,
            Provider<BillingDelegate> billingDelegateProvider) {
        this.tilePurchaseRepositoryProvider = tilePurchaseRepositoryProvider;
        this.subscriptionApiProvider = subscriptionApiProvider;
        this.subscriptionListenersProvider = subscriptionListenersProvider;
        this.billingDelegateProvider = billingDelegateProvider;
    }

    public static PurchaseApiHelper create(
            TilePurchaseRepository tilePurchaseRepository,
            SubscriptionApi subscriptionApi,
            SubscriptionListeners subscriptionListeners,
            BillingDelegate billingDelegate) {
        // The order must match the PurchaseApiHelper constructor, since each argument has a
        // distinct type mapped to it.
        return new PurchaseApiHelper(
                tilePurchaseRepository,
                subscriptionApi,
                subscriptionListeners,
                billingDelegate);
    }
}
