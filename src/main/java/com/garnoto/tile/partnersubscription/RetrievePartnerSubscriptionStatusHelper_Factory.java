/*
 * Supplies RetrievePartnerSubscriptionStatusHelper to the injection graph. Each get call takes the
 * current subscription manager and feature manager from their providers and passes them to a new
 * helper. Every call therefore yields a separate helper with its own empty status cache. create
 * wraps the constructor for static wiring.
 */
package com.garnoto.tile.partnersubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrievePartnerSubscriptionStatusHelper_Factory implements Factory<RetrievePartnerSubscriptionStatusHelper> {
    private final Provider<PartnerSubscriptionManager> partnerSubscriptionManagerProvider;

    private final Provider<PartnerSubscriptionFeatureManager> featureManagerProvider;

    public RetrievePartnerSubscriptionStatusHelper_Factory(Provider<PartnerSubscriptionManager> partnerSubscriptionManagerProvider, Provider<PartnerSubscriptionFeatureManager> featureManagerProvider) {
        this.partnerSubscriptionManagerProvider = partnerSubscriptionManagerProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    @Override
    public RetrievePartnerSubscriptionStatusHelper get() {
        return new RetrievePartnerSubscriptionStatusHelper(partnerSubscriptionManagerProvider.get(), featureManagerProvider.get());
    }

    public static Factory<RetrievePartnerSubscriptionStatusHelper> create(Provider<PartnerSubscriptionManager> partnerSubscriptionManagerProvider, Provider<PartnerSubscriptionFeatureManager> featureManagerProvider) {
        return new RetrievePartnerSubscriptionStatusHelper_Factory(partnerSubscriptionManagerProvider, featureManagerProvider);
    }
}
