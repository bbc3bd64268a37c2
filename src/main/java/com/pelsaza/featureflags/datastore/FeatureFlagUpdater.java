/*
 * Maps each feature name to the listener handling that feature's updates. A ConcurrentHashMap is
 * used so that registration and lookup can happen from several threads.
 */
package com.pelsaza.featureflags.datastore;

import java.util.concurrent.ConcurrentHashMap;

public class FeatureFlagUpdater {
    public final ConcurrentHashMap<String, FeatureFlagUpdateListener> managersByName = new ConcurrentHashMap<>();

    public interface FeatureFlagUpdateListener {
        void onFlagUpdated(String feature);
    }
}
