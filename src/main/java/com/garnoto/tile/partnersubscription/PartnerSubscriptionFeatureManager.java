/*
 * Feature flag holder for the partner email subscription feature, registered under its own key
 * with the shared flag manager and data store.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class PartnerSubscriptionFeatureManager extends FeatureManager {

    PartnerSubscriptionFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        super("partner_email_subscription_feature", featureFlagManager, dataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        // The default bundle sets enable to false.
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", false);
        return bundle;
    }
}
