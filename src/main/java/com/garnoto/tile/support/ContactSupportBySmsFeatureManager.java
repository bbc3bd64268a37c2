/*
 * Defines the "contact_support_by_sms_android" feature, with defaults for whether it is enabled,
 * which phone number to use and whether premium is required.
 */
package com.garnoto.tile.support;

import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

public class ContactSupportBySmsFeatureManager extends FeatureManager {

    public final SubscriptionFeatureManager subscriptionFeatureManager;

    public ContactSupportBySmsFeatureManager(
            FeatureFlagManager featureFlagManager,
            DefaultFeatureFlagDataStore dataStore,
            SubscriptionFeatureManager subscriptionFeatureManager
    ) {
        // Unlike SubscriptionFeatureManager, this extends FeatureManager and passes no
        // FeatureFlagUpdater.
        super("contact_support_by_sms_android", featureFlagManager, dataStore);
        this.subscriptionFeatureManager = subscriptionFeatureManager;
    }

    @Override
    public final void defineDefaults(FeatureBundle defaults) {
        defaults.putBoolean("enable", true);
        defaults.putString("phone_number", "+15555550100");
        // Only defaults are set in this class; it has no getters for these keys.
        defaults.putBoolean("require_premium", true);
    }
}
