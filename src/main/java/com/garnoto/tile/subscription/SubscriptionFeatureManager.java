/*
 * Supplies subscription feature flags and SKU identifiers from the "subscription_android" feature
 * bundle, with the values set in defineDefaults as defaults. Each getter reads one key by name
 * through the inherited getBoolean, getInt and getString. The SKU methods build lists from the
 * string keys for SkuProvider callers. The SKUs are split two ways: annual-and-protect versus
 * monthly promo, and protect subscriptions versus monthly and annual in-app items. Changing email
 * is also enabled when the other injected feature manager reports itself enabled.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.featureflags.SoftBankFeatureManager;
import com.pelsaza.android.billing.skus.SkuProvider;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.UpdateSupportedFeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;
import com.pelsaza.tile_settings.delegates.SubscriptionFeatureManagerSettingsDelegate;

import java.util.ArrayList;

public class SubscriptionFeatureManager extends UpdateSupportedFeatureManager
        implements SubscriptionFeatureManagerSettingsDelegate, SkuProvider {

    public final SoftBankFeatureManager softBankFeatureManager;

    public SubscriptionFeatureManager(FeatureFlagManager featureFlagManager,
                                      DefaultFeatureFlagDataStore dataStore,
                                      FeatureFlagUpdater featureFlagUpdater,
                                      SoftBankFeatureManager softBankFeatureManager) {
        // This bundle name scopes every key defined and read below.
        super("subscription_android", featureFlagManager, dataStore, featureFlagUpdater);
        this.softBankFeatureManager = softBankFeatureManager;
    }

    @Override
    public final void defineDefaults(FeatureBundle defaults) {
        // The getters and SKU lists below read these exact key strings.
        defaults.putBoolean("enable", true);
        defaults.putBoolean("force_enable", false);
        defaults.putBoolean("force_enable_premium_protect", false);
        defaults.putBoolean("force_enable_free_trial", false);
        defaults.putBoolean("show_intro_purchase_screen", true);
        defaults.putBoolean("show_settings_purchase_buttons", false);
        defaults.putBoolean("enable_battery_by_country", false);
        defaults.putBoolean("show_premium_badge", false);
        // putLong and putInt take the value first and the key second, the reverse of putBoolean
        // and putString.
        defaults.putLong(7L, "days_until_intro_premium_screen_is_shown");
        defaults.putString("sku_monthly", "monthly_0");
        defaults.putString("sku_annual", "annual_0");
        defaults.putString("promo_premium_protect_annual", "promo_premium_protect_annual");
        defaults.putString("without_free_trial_promo_premium_protect_annual", "without_free_trial_promo_premium_protect_annual");
        defaults.putString("sku_premium_protect_tier_2", "premium_protect_tier_2");
        defaults.putString("sku_without_free_trial_monthly", "without_free_trial_monthly_0");
        defaults.putString("sku_without_free_trial_annual", "without_free_trial_annual_0");
        defaults.putString("sku_premium_protect_tier_2_without_free_trial", "without_free_trial_premium_protect_tier_2");
        // Defaults are 1000 for tier 2 and 100 for premium, returned as is by the two
        // reimbursement getters; no unit is attached here.
        defaults.putInt(1000, "tier_2_reimbursement_amount");
        defaults.putInt(100, "premium_reimbursement_amount");
        defaults.putBoolean("select_premium_protect_purchase_by_default", false);
        defaults.putBoolean("enable_protect_discount_promo_card", false);
    }

    public boolean isForceEnable() {
        return getBoolean("force_enable");
    }

    public boolean isForceEnablePremiumProtect() {
        return getBoolean("force_enable_premium_protect");
    }

    public boolean isForceEnableFreeTrial() {
        return getBoolean("force_enable_free_trial");
    }

    public int getTier2ReimbursementAmount() {
        return getInt("tier_2_reimbursement_amount");
    }

    public int getPremiumReimbursementAmount() {
        return getInt("premium_reimbursement_amount");
    }

    @Override
    public ArrayList<String> getAllSkus() {
        final ArrayList<String> skus = new ArrayList<>();
        skus.addAll(getAnnualAndProtectSkus());
        skus.addAll(getPromoSkus());
        return skus;
    }

    /**
     * Each call builds a new list, so a caller can change the result without affecting other
     * callers.
     */
    public ArrayList<String> getAnnualAndProtectSkus() {
        final ArrayList<String> skus = new ArrayList<>();
        skus.add(getString("sku_annual"));
        skus.add(getString("sku_without_free_trial_annual"));
        skus.add(getString("sku_premium_protect_tier_2"));
        skus.add(getString("sku_premium_protect_tier_2_without_free_trial"));
        skus.add(getString("promo_premium_protect_annual"));
        skus.add(getString("without_free_trial_promo_premium_protect_annual"));
        return skus;
    }

    @Override
    public ArrayList<String> getPromoSkus() {
        final ArrayList<String> skus = new ArrayList<>();
        skus.add(getString("sku_monthly"));
        skus.add(getString("sku_without_free_trial_monthly"));
        return skus;
    }

    @Override
    public boolean isChangeEmailEnabled() {
        // Short-circuit OR: the other manager's isEnabled is consulted only when the inherited
        // check returns false.
        return super.isChangeEmailEnabled() || softBankFeatureManager.isEnabled();
    }

    @Override
    public ArrayList<String> getSubscriptionSkus() {
        final ArrayList<String> skus = new ArrayList<>();
        skus.add(getString("sku_premium_protect_tier_2"));
        skus.add(getString("sku_premium_protect_tier_2_without_free_trial"));
        skus.add(getString("promo_premium_protect_annual"));
        skus.add(getString("without_free_trial_promo_premium_protect_annual"));
        return skus;
    }

    @Override
    public ArrayList<String> getInAppSkus() {
        final ArrayList<String> skus = new ArrayList<>();
        skus.add(getString("sku_monthly"));
        skus.add(getString("sku_without_free_trial_monthly"));
        skus.add(getString("sku_annual"));
        skus.add(getString("sku_without_free_trial_annual"));
        return skus;
    }
}
