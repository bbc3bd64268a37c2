/*
 * Creates a new PurchaseScreenBListener on each get call and hands it the PurchaseAnalyticsLogger
 * that the stored provider returns at that moment.
 */
package com.garnoto.tile.premium.screenb;

import com.garnoto.tile.premium.PurchaseAnalyticsLogger;

import javax.inject.Provider;

public final class PurchaseScreenBListener_Factory implements Provider {
    public final Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider;

    public PurchaseScreenBListener_Factory(Provider<PurchaseAnalyticsLogger> provider) {
        this.purchaseAnalyticsLoggerProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Whether listeners share one logger depends on the provider's binding.
        return new PurchaseScreenBListener(this.purchaseAnalyticsLoggerProvider.get());
    }
}
