/*
 * Builds a BatteryReplacementHelper on each get call from three providers: region identifier
 * manager, subscription feature manager and JapanUxFeatureManager, passed in that order.
 */
package com.garnoto.tile.premium.screenb;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import javax.inject.Provider;

public final class BatteryReplacementHelper_Factory implements Provider {
    public final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;
    public final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;
    public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

    /**
     * Parameters arrive as region, subscription, Japan UX, while the fields are declared
     * alphabetically, so match them by name, not by declaration order.
     */
    public BatteryReplacementHelper_Factory(Provider<RegionIdentifierManager> provider, Provider<SubscriptionFeatureManager> provider2, Provider<JapanUxFeatureManager> provider3) {
        this.regionIdentifierManagerProvider = provider;
        this.subscriptionFeatureManagerProvider = provider2;
        this.japanUxFeatureManagerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // No instance is kept, and each call resolves the three providers afresh.
        return new BatteryReplacementHelper(this.regionIdentifierManagerProvider.get(), this.subscriptionFeatureManagerProvider.get(), this.japanUxFeatureManagerProvider.get());
    }
}
