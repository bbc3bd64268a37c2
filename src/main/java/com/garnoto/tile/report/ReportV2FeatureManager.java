/*
 * Declares the "report_v2" feature by passing that key, the flag manager and the data store to
 * FeatureManager. Its default bundle sets "enable" to false, and isEnabled is overridden to return
 * false whatever value the flag manager or data store holds.
 */
package com.garnoto.tile.report;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class ReportV2FeatureManager extends FeatureManager {
    /**
     * Package-private, so instances are created from this package, as
     * ReportV2FeatureManager_Factory does.
     */
    ReportV2FeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        super("report_v2", featureFlagManager, dataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", false);
        return bundle;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
