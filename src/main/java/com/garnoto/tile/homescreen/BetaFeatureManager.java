/*
 * A feature manager under the "beta" name whose defaults turn the feature on and set
 * beta_feedback_ui only for alpha and beta build flavors. FeedbackWidget reads both values before
 * showing its button.
 */
package com.garnoto.tile.homescreen;

import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

public class BetaFeatureManager extends FeatureManager {

    public BetaFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        super("beta", featureFlagManager, dataStore);
    }

    @Override
    public final void defineDefaults(FeatureBundle bundle) {
        // FeedbackWidget checks isEnabled before the flag.
        bundle.putBoolean("enable", true);

        // Any other flavor gets false, so by default the feedback button appears only in alpha and
        // beta builds.
        if (TileAppDelegate.isBuildFlavor("alpha") || TileAppDelegate.isBuildFlavor("beta")) {
            bundle.putBoolean("beta_feedback_ui", true);
        } else {
            bundle.putBoolean("beta_feedback_ui", false);
        }
    }
}
