package com.pelsaza.featureflags.datastore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Store for default value and keys per feature flag
 */
public class DefaultFeatureFlagDataStore {
    /**
    * Map containing feature and key as first & second keys and default value
    */
    public final Map<String, Map<String, String>> features = Collections.synchronizedMap(new HashMap<>());

    public final void setFeatures(String feature, Map<String, String> params) {
        features.put(feature, params);
    }
}
