/*
 * Maps each feature name to at most one listener and calls that listener when it is told the
 * feature changed. FeatureStoreManager uses the registered names to choose which features to
 * compare.
 */
package com.garnoto.tile.featureflags.datastore;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FeatureFlagUpdater {

    public interface FeatureFlagUpdateListener {
        void onFeatureUpdated(String featureName);
    }

    private Map<String, FeatureFlagUpdateListener> listeners;

    public FeatureFlagUpdater() {
        listeners = new ConcurrentHashMap<>();
    }

    public void notifyFeatureUpdated(String feature) {
        if (listeners.containsKey(feature))
        listeners.get(feature).onFeatureUpdated(feature);
    }

    public void addListener(String feature, FeatureFlagUpdateListener listener) {
        // Registering again for the same feature replaces the earlier listener.
        listeners.put(feature, listener);
    }

    public Set<String> getFeatures() {
        return listeners.keySet();
    }
}
