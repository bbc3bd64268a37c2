/*
 * Reads feature settings as strings from a FeatureStoreManager and converts them to the requested
 * type. Every getter goes through getValue, which takes the second element of the pair returned by
 * getValueWithSource.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.FeatureStoreManager;

public class FeatureFlagManager {

    private static final String TAG = FeatureManager.class.getSimpleName();

    private FeatureStoreManager featureStoreManager;

    public FeatureFlagManager(FeatureStoreManager featureStoreManager) {
        this.featureStoreManager = featureStoreManager;
    }

    public boolean isEnabled(String featureName) {
        return getBoolean(featureName, "enable");
    }

    /**
     * Boolean.valueOf gives true only for the text true in any letter case; null or any other text
     * gives false.
     */
    public boolean getBoolean(String featureName, String key) {
        return Boolean.valueOf(getValue(featureName, key));
    }
    /**
     * Numbers are parsed as double and then truncated, so 5000 stays 5000 and 2.9 becomes 2; a
     * null value throws NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public int getInt(String featureName, String key) {
        return Double.valueOf(getValue(featureName, key)).intValue();
    }

    public long getLong(String featureName, String key) {
        return Double.valueOf(getValue(featureName, key)).longValue();
    }

    public float getFloat(String featureName, String key) {
        return Double.valueOf(getValue(featureName, key)).floatValue();
    }

    public double getDouble(String featureName, String key) {
        return Double.valueOf(getValue(featureName, key));
    }

    public String getString(String featureName, String key) {
        return getValue(featureName, key);
    }

    /**
     * The cast throws ClassCastException if the store returns a non-String value.
     */
    private String getValue(String featureName, String key) {
        return (String) featureStoreManager.getValueWithSource(featureName, key).second;
    }

    /**
     * Delegates to refreshFeature; FeatureManager calls this right after registering its defaults.
     */
    public void resetFeature(String featureName) {
        featureStoreManager.refreshFeature(featureName);
    }
}
