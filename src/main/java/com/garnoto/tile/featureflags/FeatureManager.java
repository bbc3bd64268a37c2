/*
 * Base for one named feature flag. The constructor registers the subclass's default settings with
 * the default data store and then asks the flag manager to reset that feature. isEnabled reads the
 * feature's enable key.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public abstract class FeatureManager {

    protected final String featureName;
    protected final FeatureFlagManager featureFlagManager;

    public FeatureManager(String featureName, FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        this.featureName = featureName;
        this.featureFlagManager = featureFlagManager;

        // createDefaultBundle is called from this constructor before subclass fields are assigned,
        // so overrides must not rely on them.
        defaultFeatureFlagDataStore.setFeatureBundle(featureName, createDefaultBundle());
        featureFlagManager.resetFeature(featureName);
    }

    public boolean isEnabled() {
        return featureFlagManager.isEnabled(featureName);
    }

    protected abstract FeatureBundle createDefaultBundle();
}
