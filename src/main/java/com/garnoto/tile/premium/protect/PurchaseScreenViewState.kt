/*
 * Bundles what the purchase screen needs: entitlement flags, the annual, monthly and protect SKUs,
 * and the terms state that PurchaseRadioGroup reads. Several fields are var, so selection, terms
 * state and reimbursement amount can be changed in place.
 */
package com.garnoto.tile.premium.protect

import android.content.Context
import com.garnoto.tile.R
import com.garnoto.tile.premium.TilePremiumSku

data class PurchaseScreenViewState(
    val isFreeTrialEligible: Boolean,
    val shouldShowPremiumProtect: Boolean,
    val shouldShowBattery: Boolean,
    var isPremiumProtectSelected: Boolean,
    val shouldHidePremium: Boolean,
    val annualSku: TilePremiumSku,
    val monthlySku: TilePremiumSku,
    val protectSku: TilePremiumSku.PremiumProtectSku,
    var purchaseTermsState: PurchaseTermsState,
    val shouldShowSmartAlerts: Boolean,
    val isItemReimbursementSupported: Boolean,
    var lirReimbursementAmount: Int,
    val showPromoProtect: Boolean,
    val isSubscribed: Boolean,
    val protectEligible: Boolean
) {
    /**
     * Only free-trial eligibility picks the button label.
     */
    fun getButtonText(context: Context): String = when {
        isFreeTrialEligible -> context.getString(R.string.try_free_now)
        else -> context.getString(R.string.upgrade_now)
    }
}
