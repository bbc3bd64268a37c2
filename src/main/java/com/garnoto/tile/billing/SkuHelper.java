/*
 * Chooses SKU identifiers from remote feature flags and joins them with prices from the billing
 * delegate to build TilePremiumSku values. Each choice first branches on free-trial eligibility
 * from the subscription delegate. As a result, every product has one flag key for the with-trial
 * case and one for the without-trial case.
 */
package com.garnoto.tile.billing;

import com.garnoto.tile.premium.TilePremiumSku;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.pelsaza.android.billing.FormattingPriceCurrency;
import com.pelsaza.featureflags.FeatureManager;

public class SkuHelper {

    public final SubscriptionDelegate subscriptionDelegate;
    public final SubscriptionFeatureManager subscriptionFeatureManager;
    public final BillingDelegate billingDelegate;

    public SkuHelper(SubscriptionDelegate subscriptionDelegate,
                        SubscriptionFeatureManager subscriptionFeatureManager,
                        BillingDelegate billingDelegate) {
        this.subscriptionDelegate = subscriptionDelegate;
        this.subscriptionFeatureManager = subscriptionFeatureManager;
        this.billingDelegate = billingDelegate;
    }

    public final TilePremiumSku.PremiumProtectSku premiumProtectSku(boolean promo) {
        FeatureManager featureManager = subscriptionFeatureManager;
        String sku;
        if (subscriptionDelegate.isTrialEligible()) {
            sku = featureManager.getString("sku_premium_protect_tier_2");
        } else {
            sku = featureManager.getString("sku_premium_protect_tier_2_without_free_trial");
        }
        // Promo replaces the tier-2 key picked above. Example: promo true and not trial-eligible
        // reads without_free_trial_promo_premium_protect_annual.
        if (promo) {
            if (subscriptionDelegate.isTrialEligible()) {
                sku = featureManager.getString("promo_premium_protect_annual");
            } else {
                sku = featureManager.getString("without_free_trial_promo_premium_protect_annual");
            }
        }
        // Both prices are looked up for the final sku, so they follow the promo choice.
        FormattingPriceCurrency priceCurrency = billingDelegate.getPriceCurrency(sku);
        FormattingPriceCurrency introductoryPriceCurrency = billingDelegate.getIntroductoryPriceCurrency(sku);
        // The reimbursement amount comes from a single flag, whatever the sku.
        int tier2ReimbursementAmount = featureManager.getInt("tier_2_reimbursement_amount");
        return new TilePremiumSku.PremiumProtectSku(sku, priceCurrency, introductoryPriceCurrency, tier2ReimbursementAmount);
    }

    /**
     * Gets the sku from skuName, so trial eligibility decides it too; annual picks the annual
     * subtype, otherwise monthly.
     */
    public final TilePremiumSku premiumSku(boolean annual) {
        String sku = skuName(annual);
        FormattingPriceCurrency price = billingDelegate.getPriceCurrency(sku);
        if (annual) {
            return new TilePremiumSku.AnnualPremiumSku(sku, price);
        } else {
            return new TilePremiumSku.MonthlyPremiumSku(sku, price);
        }
    }

    public final String skuName(boolean annualSku) {
        FeatureManager featureManager = subscriptionFeatureManager;
        // Example: trial-eligible and annual reads sku_annual; not eligible and monthly reads
        // sku_without_free_trial_monthly.
        if (subscriptionDelegate.isTrialEligible()) {
            if (annualSku) {
                return featureManager.getString("sku_annual");
            } else {
                return featureManager.getString("sku_monthly");
            }
        } else {
            if (annualSku) {
                return featureManager.getString("sku_without_free_trial_annual");
            } else {
                return featureManager.getString("sku_without_free_trial_monthly");
            }
        }
    }
}
