package com.pelsaza.featureflags;

import com.pelsaza.featureflags.datastore.FeatureStoreManager;

public class FeatureFlagManager {
    public final FeatureStoreManager featureStore;

    public FeatureFlagManager(FeatureStoreManager featuresStore) {
        this.featureStore = featuresStore;
    }

    /**
     * Returns field b of the getParamWithSource result, cast to String. A non-String there throws
     * ClassCastException.
     */
    public final String getFeatureValue(String feature, String key) {
        return (String) featureStore.getParamWithSource(feature, key).b;
    }
}
