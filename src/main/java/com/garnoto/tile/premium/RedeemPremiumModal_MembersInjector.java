/*
 * Sets the analytics logger field on an existing RedeemPremiumModal from its provider.
 * injectMembers throws NullPointerException for a null instance, and create wraps the constructor.
 */
package com.garnoto.tile.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemPremiumModal_MembersInjector implements MembersInjector<RedeemPremiumModal> {
    private final Provider<PurchaseAnalyticsLogger> analyticsLoggerProvider;

    public RedeemPremiumModal_MembersInjector(Provider<PurchaseAnalyticsLogger> analyticsLoggerProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public void injectMembers(RedeemPremiumModal instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new logger is fetched from the provider for each injected modal; the field is
            // package-private so this class can assign it.
            instance.purchaseAnalyticsLogger = analyticsLoggerProvider.get();
        }
    }

    public static MembersInjector<RedeemPremiumModal> create(Provider<PurchaseAnalyticsLogger> analyticsLoggerProvider) {
        return new RedeemPremiumModal_MembersInjector(analyticsLoggerProvider);
    }
}
