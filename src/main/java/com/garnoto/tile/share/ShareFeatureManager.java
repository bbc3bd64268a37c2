/*
 * Feature gate for sharing a tile with several people, registered under the flag name passed to
 * the base class. It supplies that class a default bundle and combines its own flag with the
 * subscription feature check.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

public class ShareFeatureManager extends FeatureManager {

    private SubscriptionFeatureManager subscriptionFeatureManager;

    public ShareFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore, SubscriptionFeatureManager subscriptionFeatureManager) {
        super("multiple_sharing_android", featureFlagManager, dataStore);
        this.subscriptionFeatureManager = subscriptionFeatureManager;
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle featureBundle = new FeatureBundle();
        featureBundle.putBoolean("enable", true);
        featureBundle.putBoolean("require_premium", true);
        return featureBundle;
    }

    public boolean isMultipleSharingAllowed() {
        // All three must hold: this feature enabled, the subscription feature enabled, and the
        // require_premium key true, so a false require_premium makes this return false.
        return isEnabled() && subscriptionFeatureManager.isEnabled() && this.featureFlagManager.getBoolean(featureName, "require_premium");
    }
}
