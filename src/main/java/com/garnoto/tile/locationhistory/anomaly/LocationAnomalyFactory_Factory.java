/*
 * Creates LocationAnomalyFactory objects, each built from the LheAndroidFeatureManager that the
 * single held provider returns when get() is called.
 */
package com.garnoto.tile.locationhistory.anomaly;

import com.pelsaza.featureflags.flags.LheAndroidFeatureManager;

import javax.inject.Provider;

public final class LocationAnomalyFactory_Factory implements Provider {
    public final Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider;

    public LocationAnomalyFactory_Factory(Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider) {
        this.lheAndroidFeatureManagerProvider = lheAndroidFeatureManagerProvider;
    }

    /**
     * Nothing is cached, so every call yields a new LocationAnomalyFactory.
     */
    @Override
    public Object get() {
        return new LocationAnomalyFactory(this.lheAndroidFeatureManagerProvider.get());
    }
}
