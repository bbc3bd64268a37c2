package com.garnoto.tile.featureflags.datastore;

import com.crashlytics.android.Crashlytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds each feature's default params, set through FeatureBundle; these are the lowest-precedence
 * layer.
 */
public class DefaultFeatureFlagDataStore {
    /**
     * Single gets and puts are synchronized; iterating a view of this map is not, unless the
     * caller holds its lock.
     */
    private final Map<String, Map<String, String>> featureParams = Collections.synchronizedMap(new HashMap<>());

    /**
     * Returns all default feature params.
     */
    public Map<String, Map<String, String>> getAllFeatureParams() {
        // Read-only view. Later bundles show through it, and the inner maps are not wrapped.
        return Collections.unmodifiableMap(featureParams);
    }

    public Map<String, String> getFeatureParams(String featureName) {
        Map<String, String> params = featureParams.get(featureName);
        // An unknown feature yields a new empty map, so writes to it are not stored.
        return params != null ? params : new HashMap<>();
    }

    public String getFeatureValue(String featureName, String featureFlag) {
        try {
            return featureParams.get(featureName).get(featureFlag);
        } catch (NullPointerException e) {
            // Reached when the feature has no bundle. A missing param of a known feature returns
            // null instead. The mapping is logged, then the repeated lookup throws the same
            // exception to the caller.
            Crashlytics.log("Null Event!" +
                    " Feature: " + featureName +
                    " Param: " + featureFlag +
                    " Current Mapping: " + featureParams);

            Crashlytics.logException(e);

            // let error bubble up
            return featureParams.get(featureName).get(featureFlag);
        }
    }

    /**
     * Pushes new feature values into the data store.
     *
     * @param featureName name of the particular feature
     * @param bundle bundle containing parameters for the particular feature
     */
    public void setFeatureBundle(String featureName, FeatureBundle bundle) {
        // Copies the values, so later puts on the bundle don't reach the store. This replaces any
        // earlier bundle for the feature.
        featureParams.put(featureName, new HashMap<>(bundle.values));
    }
}
