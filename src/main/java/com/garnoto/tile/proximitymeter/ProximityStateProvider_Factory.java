/*
 * Builds a ProximityStateProvider from three inputs: a smoothed RSSI source, a TileClock and the
 * proximity meter feature manager. All three are resolved on each get() call.
 */
package com.garnoto.tile.proximitymeter;

import com.garnoto.tile.rssi.SmoothRssiProvider;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class ProximityStateProvider_Factory implements Provider {
    public final Provider<SmoothRssiProvider> smoothRssiProvider;
    /**
     * The field is named dateProvider but holds a TileClock provider; its value is passed as the
     * second constructor argument.
     */
    public final Provider<TileClock> dateProvider;
    public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider;

    public ProximityStateProvider_Factory(Provider<SmoothRssiProvider> provider, Provider<TileClock> provider2, Provider<ProximityMeterFeatureManager> provider3) {
        this.smoothRssiProvider = provider;
        this.dateProvider = provider2;
        this.proximityMeterFeatureManagerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new ProximityStateProvider(this.smoothRssiProvider.get(), this.dateProvider.get(), this.proximityMeterFeatureManagerProvider.get());
    }
}
