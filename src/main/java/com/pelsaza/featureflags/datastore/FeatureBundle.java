/*
 * Collects feature parameters as text keyed by name, converting each typed value to a string so
 * that all values share one map. A repeated key overwrites the earlier value.
 */
package com.pelsaza.featureflags.datastore;

import java.util.HashMap;

public class FeatureBundle {
    public final HashMap<String, String> values = new HashMap<>();

    public final void putBoolean(String key, boolean value) {
        this.values.put(key, Boolean.toString(value));
    }

    public final void putDouble(String key, double value) {
        this.values.put(key, Double.toString(value));
    }

    public final void putFloat(String key, float value) {
        this.values.put(key, Float.toString(value));
    }

    /**
     * Takes the value before the key; putInt(String, int) delegates here with its arguments
     * swapped.
     */
    public final void putInt(int value, String key) {
        this.values.put(key, Integer.toString(value));
    }

    public final void putLong(long value, String key) {
        this.values.put(key, Long.toString(value));
    }

    public final void putInt(String key, int value) {
        putInt(value, key);
    }

    public final void putLong(String key, long value) {
        putLong(value, key);
    }

    public final void putString(String key, String value) {
        this.values.put(key, value);
    }

    /**
     * Returns the backing map itself, so callers see, and can change, the values written by later
     * puts.
     */
    public final HashMap<String, String> getAll() {
        return this.values;
    }

    public final void set(String key, Object value) {
        // String.valueOf turns null into the text "null", while putString stores null itself.
        this.values.put(key, String.valueOf(value));
    }
}
