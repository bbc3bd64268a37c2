/*
 * Holds feature-flag settings for the partner setup flow under the name "partner_nux_android". The
 * defaults switch the flow off and set a partner scan time of 3000. The getter reads the scan time
 * back through the flag manager.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class PartnerNuxFeatureManager extends FeatureManager {

    PartnerNuxFeatureManager(FeatureFlagManager featureFlagManager,
                             DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("partner_nux_android", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", false);
        // getScanTimeToLookForPartnerProduct reads this value through the same key string, so the
        // two strings must stay identical for the default to apply.
        bundle.putLong("scan_time_to_look_for_partner_product", 3000L);
        return bundle;
    }

    public long getScanTimeToLookForPartnerProduct(){
        return featureFlagManager.getLong(featureName, "scan_time_to_look_for_partner_product");
    }
}
