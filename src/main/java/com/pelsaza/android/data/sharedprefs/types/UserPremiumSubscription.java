/*
 * Gson model of a user's premium status: state code, tier, subscription list, and free-trial and
 * free-battery flags.
 */
package com.pelsaza.android.data.sharedprefs.types;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPremiumSubscription {
    @SerializedName("user_premium_state")
    public int userPremiumState;
    public String tier;
    @SerializedName("premium_subscriptions")
    public List<PremiumSubscription> premiumSubscriptions;
    @SerializedName("free_trial_available")
    public boolean isFreeTrialAvailable;
    /**
     * Boxed Boolean, unlike isFreeTrialAvailable, so it stays null when the JSON leaves the key
     * out.
     */
    @SerializedName("premium_free_battery_eligible")
    public Boolean isPremiumFreeBatteryEligible;
}
