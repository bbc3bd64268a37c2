/*
 * Builds the availability checker for dependency injection from a feature manager provider and a
 * subscription delegate provider, asking each once per new instance. get, newInstance and create
 * follow the same pattern as the other factories in this package.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXHeimdall_Factory implements Factory<LeftHomeWithoutXHeimdall> {
    private final Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider;

    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

    public LeftHomeWithoutXHeimdall_Factory(Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
        this.featureManagerProvider = featureManagerProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    }

    @Override public LeftHomeWithoutXHeimdall get() {
        return newInstance();
    }

    public LeftHomeWithoutXHeimdall newInstance() {
        return new LeftHomeWithoutXHeimdall(featureManagerProvider.get(), subscriptionDelegateProvider.get());
    }

    /**
     * Static entry point; the returned factory makes a new checker on every get call.
     */
    public static Factory<LeftHomeWithoutXHeimdall> create(Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
        return new LeftHomeWithoutXHeimdall_Factory(featureManagerProvider, subscriptionDelegateProvider);
    }
}
