/*
 * Declares what the purchase header view must offer its presenter: price display, plan selection
 * with or without animation, chevron visibility and purchase button text. HeaderItemB.ViewHolder
 * implements it.
 */
package com.garnoto.tile.premium.screenb;

import com.garnoto.tile.billing.BillingPrice;

interface PurchaseHeaderMvpB {

    interface View {
        void setPrices(BillingPrice price, BillingPrice monthlyPrice, int defaultTrialPeriodMonths);

        void selectAnnualAnimated();

        void selectMonthlyAnimated();

        void selectAnnual();

        void selectMonthly();

        void setRedeemChevronVisible(boolean isVisible);

        void setPurchaseButtonText(int resId);
    }
}
