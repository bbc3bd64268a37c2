/*
 * Feature manager that registers itself with a FeatureFlagUpdater under its feature name and
 * passes each flag update on to its own listeners.
 */
package com.pelsaza.featureflags;

import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;
import com.pelsaza.utils.common.CommonUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Extension of base feature flag manager that registers with the {@link FeatureFlagUpdater}
 * and notifies its listeners of flag updates
 */
public abstract class UpdateSupportedFeatureManager extends FeatureManager implements FeatureFlagUpdater.FeatureFlagUpdateListener{
    public final Set<FeatureUpdateListener> listeners = CommonUtils.newSynchronizedWeakSet();

    public UpdateSupportedFeatureManager(String feature,
                                  FeatureFlagManager featureFlagManager,
                                  DefaultFeatureFlagDataStore featureStore,
                                  FeatureFlagUpdater featureFlagUpdater) {
        super(feature, featureFlagManager, featureStore);
        // A later manager built with the same feature name replaces this one in the map.
        featureFlagUpdater.managersByName.put(feature, this);
    }

    @Override
    public final void onFlagUpdated(String key) {
        Set<FeatureUpdateListener> setCopy;
        synchronized (listeners) {
            // Copying the set under its own lock lets the callbacks run unlocked. A listener can
            // then add or remove listeners without a ConcurrentModificationException.
            setCopy = new HashSet<>(listeners);
        }
        for (FeatureUpdateListener listener :
                setCopy) {
            listener.onFeatureUpdated(key);
        }
    }
}
