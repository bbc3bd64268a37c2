/*
 * Builds FeatureFlagPresenter instances from two providers: get() asks each provider for its value
 * on every call and casts the second value to FeatureFlagDataAdapter, so a provider yielding
 * another type fails there with ClassCastException.
 */
package com.garnoto.tile.featureflags.ui;

import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import javax.inject.Provider;

public final class FeatureFlagPresenter_Factory implements Provider {

    public final javax.inject.Provider<FeatureStoreManager> featureStoreManagerProvider;

    public final javax.inject.Provider featureFlagDataAdapterProvider;

    public FeatureFlagPresenter_Factory(javax.inject.Provider<FeatureStoreManager> provider, javax.inject.Provider provider2) {
        this.featureStoreManagerProvider = provider;
        this.featureFlagDataAdapterProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new FeatureFlagPresenter(this.featureStoreManagerProvider.get(), (FeatureFlagDataAdapter) this.featureFlagDataAdapterProvider.get());
    }

    /**
     * Takes the adapter as Object and casts it, so a wrong argument type fails at run time here
     * rather than at compile time.
     */
    public static FeatureFlagPresenter newInstance(FeatureStoreManager manager, Object dataAdapter) {
        return new FeatureFlagPresenter(manager, (FeatureFlagDataAdapter) dataAdapter);
    }
}
