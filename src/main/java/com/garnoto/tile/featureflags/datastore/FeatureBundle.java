/*
 * Collects a feature's parameters as text under string keys, which
 * DefaultFeatureFlagDataStore.setFeatureBundle copies. Each put converts its typed value to a
 * string and returns the same bundle so calls can chain, and a repeated key overwrites the earlier
 * value.
 */
package com.garnoto.tile.featureflags.datastore;

import java.util.HashMap;
import java.util.Map;

public class FeatureBundle {

    /**
     * Package-private so DefaultFeatureFlagDataStore can copy the map directly.
     */
    Map<String, String> values = new HashMap<>();

    public FeatureBundle() {
    }

    public FeatureBundle putBoolean(String key, boolean value) {
        values.put(key, Boolean.toString(value));
        return this;
    }

    public FeatureBundle putInt(String key, int value) {
        values.put(key, Integer.toString(value));
        return this;
    }

    public FeatureBundle putLong(String key, long value) {
        values.put(key, Long.toString(value));
        return this;
    }

    public FeatureBundle putFloat(String key, float value) {
        // Float.toString(1.5f) stores "1.5", while large values use exponent form, such as
        // "1.0E10" for 1e10f.
        values.put(key, Float.toString(value));
        return this;
    }

    public FeatureBundle putDouble(String key, double value) {
        values.put(key, Double.toString(value));
        return this;
    }

    public FeatureBundle putString(String key, String value) {
        // Unlike the other puts, a null value is stored as given.
        values.put(key, value);
        return this;
    }
}
