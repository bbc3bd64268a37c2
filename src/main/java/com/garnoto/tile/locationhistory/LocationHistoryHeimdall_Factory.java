/*
 * Builds LocationHistoryHeimdall objects from four providers covering the location history feature
 * manager, subscription state and the Japan UX flag manager. The constructor stores the providers
 * without calling them, so none of those dependencies is created until get() runs.
 */
package com.garnoto.tile.locationhistory;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import javax.inject.Provider;

public final class LocationHistoryHeimdall_Factory implements Provider {
    public final Provider<LocationHistoryFeatureManager> featureManagerProvider;
    public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;
    public final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

    /**
     * A null provider is accepted here and only fails with a NullPointerException when get()
     * dereferences it.
     */
    public LocationHistoryHeimdall_Factory(Provider<LocationHistoryFeatureManager> featureManagerProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider, Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
        this.featureManagerProvider = featureManagerProvider;
        this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
        this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    }

    /**
     * Creates a fresh LocationHistoryHeimdall on each call. Java evaluates the arguments left to
     * right, so the providers are queried in field order.
     */
    @Override
    public Object get() {
        return new LocationHistoryHeimdall(this.featureManagerProvider.get(), this.subscriptionFeatureManagerProvider.get(), this.japanUxFeatureManagerProvider.get(), this.subscriptionDelegateProvider.get());
    }
}
