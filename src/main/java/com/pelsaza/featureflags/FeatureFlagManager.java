/*
 * Reads feature flags as typed values. Every getter fetches the raw string for a feature and key
 * from FeatureStoreManager, then parses it.
 */
package com.pelsaza.featureflags;

import com.pelsaza.featureflags.datastore.FeatureStoreManager;

public class FeatureFlagManager {
    public final FeatureStoreManager featureStore;

    public FeatureFlagManager(FeatureStoreManager featuresStore) {
        this.featureStore = featuresStore;
    }

    public final String getFeatureValue(String feature, String key) {
        // Only the second element of the returned pair is used, and it is cast to String.
        return (String) featureStore.getParamWithSource(feature, key).second;
    }

    public final String getStringParam(String feature, String key) {
        return getFeatureValue(feature, key);
    }

    public final String getString(String feature, String key) {
        return getFeatureValue(feature, key);
    }

    public final boolean isEnabled(String feature) {
        // A feature counts as enabled when its "enable" key parses as true.
        return getBoolean(feature, "enable");
    }

    public final boolean getBoolean(String feature, String key) {
        // parseBoolean gives true only for "true" in any letter case. A null value, or text such
        // as "1", gives false.
        return Boolean.parseBoolean(getFeatureValue(feature, key));
    }

    public final int getInt(String feature, String key) {
        // Parsing as a double first accepts "2.9" and "1e3", and the cast then truncates them to 2
        // and 1000. A null value throws NullPointerException.
        return (int) Double.parseDouble(getFeatureValue(feature, key));
    }

    public final long getLong(String feature, String key) {
        return (long) Double.parseDouble(getFeatureValue(feature, key));
    }

    public final float getFloat(String feature, String key) {
        return (float) Double.parseDouble(getFeatureValue(feature, key));
    }

    public final double getDouble(String feature, String key) {
        return Double.parseDouble(getFeatureValue(feature, key));
    }

    public final void notifyFlagsChanged(String feature) {
        featureStore.notifyFeatureChanged(feature);
    }

    public final void resetFeature(String feature) {
        featureStore.notifyFeatureChanged(feature);
    }
}
