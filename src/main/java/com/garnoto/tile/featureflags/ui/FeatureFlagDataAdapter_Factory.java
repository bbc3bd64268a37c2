/*
 * Builds FeatureFlagDataAdapter instances for injection: get() pulls a fresh FeatureStoreManager
 * from the held provider on every call, while newInstance lets a caller pass a manager directly.
 */
package com.garnoto.tile.featureflags.ui;

import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import javax.inject.Provider;

public final class FeatureFlagDataAdapter_Factory implements Provider {

    public final javax.inject.Provider<FeatureStoreManager> featureStoreManagerProvider;

    public FeatureFlagDataAdapter_Factory(javax.inject.Provider<FeatureStoreManager> provider) {
        this.featureStoreManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new FeatureFlagDataAdapter(this.featureStoreManagerProvider.get());
    }

    /**
     * Bypasses the provider entirely, so the caller supplies the manager.
     */
    public static FeatureFlagDataAdapter newInstance(FeatureStoreManager manager) {
        return new FeatureFlagDataAdapter(manager);
    }
}
