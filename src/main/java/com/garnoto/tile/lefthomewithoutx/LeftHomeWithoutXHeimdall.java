/*
 * Decides whether the left-home feature is open to the user: the feature must be enabled, and if
 * premium is required the user must have premium. isFeatureEnabled reports the feature flag alone,
 * without the subscription check.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.subscription.SubscriptionDelegate;

public class LeftHomeWithoutXHeimdall {
    private static final String TAG = LeftHomeWithoutXHeimdall.class.getCanonicalName();

    private final LeftHomeWithoutXFeatureManager featureManager;
    private final SubscriptionDelegate subscriptionDelegate;

    public LeftHomeWithoutXHeimdall(LeftHomeWithoutXFeatureManager featureManager, SubscriptionDelegate subscriptionDelegate) {
        this.featureManager = featureManager;
        this.subscriptionDelegate = subscriptionDelegate;
    }

    public boolean isAvailableForUser() {
        boolean availableForUser = featureManager.isEnabled() && hasRequiredSubscription();

        MasterLog.v(TAG, "isFeatureAvailableForUser: " + availableForUser);
        return availableForUser;
    }

    private boolean hasRequiredSubscription() {
        // The subscription is checked only when premium is required. For example, if
        // requiresPremium returns false, this returns true without asking the subscription
        // delegate.
        return !featureManager.requiresPremium() || subscriptionDelegate.hasPremium();
    }

    public boolean isFeatureEnabled() {
        return featureManager.isEnabled();
    }
}
