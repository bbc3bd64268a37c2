/*
 * Declares the contact_support_by_sms_android feature, enabled by default with a phone number and
 * a require_premium switch. It combines this feature with the subscription feature to decide
 * whether SMS support is offered.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

public class ContactSupportBySmsFeatureManager extends FeatureManager {

    private final SubscriptionFeatureManager subscriptionFeatureManager;

    /**
     * The subscription manager is assigned after super returns, so it is still null while
     * createDefaultBundle runs inside the superclass constructor.
     */
    ContactSupportBySmsFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore, SubscriptionFeatureManager subscriptionFeatureManager) {
        super("contact_support_by_sms_android", featureFlagManager, defaultFeatureFlagDataStore);
        this.subscriptionFeatureManager = subscriptionFeatureManager;
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", true);
        bundle.putString("phone_number", "5555550100");
        bundle.putBoolean("require_premium", true);
        return bundle;
    }

    public String getPhoneNumber() {
        return featureFlagManager.getString(featureName, "phone_number");
    }

    /**
     * True only when all three read as true: this feature's enable key,
     * subscriptionFeatureManager.isEnabled, and require_premium; with the defaults, the result
     * hinges on the subscription check.
     */
    public boolean isSmsSupportAvailable() {
        return isEnabled() && subscriptionFeatureManager.isEnabled() && featureFlagManager.getBoolean(featureName, "require_premium");
    }
}
