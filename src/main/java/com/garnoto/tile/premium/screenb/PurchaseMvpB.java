package com.garnoto.tile.premium.screenb;

/**
 * Screen-level view for purchase screen B: the loading state and the purchase button label, given
 * as a string resource id.
 */
interface PurchaseMvpB {

    interface View {
        void showLoading();

        void hideLoading();

        void setPurchaseButtonText(int resId);
    }
}
