package com.garnoto.tile.subscription;

import com.pelsaza.android.data.table.Subscription;

/**
 * The user's current subscription as the app sees it. SubscriptionManager2 implements it (bound in
 * BillingModule); while no subscription is held the flags read false.
 */
public interface SubscriptionDelegate {

    boolean isTrialEligible();

    boolean isPremium();

    Subscription getSubscription();

    boolean isPremiumProtectUser();

    /**
     * True when the user's subscription offers a premium protect tier among its features.
     */
    default boolean isPremiumProtectEligible() {
        Subscription subscription = getSubscription();
        if (subscription == null) {
            return false;
        }
        for (com.pelsaza.android.data.table.SubscriptionFeature feature : subscription.getFeatures()) {
            if (feature.getTier().isPremiumProtectTier()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a purchase now would upgrade a paid plan (premium without Premium Protect).
     */
    boolean isUpgrade();

    /**
     * True when the purchase screen should not offer plain Premium (the user already holds it, so
     * only the Protect upgrade is left).
     */
    boolean shouldHidePremium();

    void clear();

    /**
     * Emits once on subscribe and again on every change of the subscription; the value carries no
     * meaning.
     */
    io.reactivex.Observable<Object> observeSubscriptionChanges();
}
