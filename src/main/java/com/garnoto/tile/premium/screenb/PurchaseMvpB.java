package com.garnoto.tile.premium.screenb;

import androidx.fragment.app.FragmentActivity;

import com.garnoto.tile.premium.TilePremiumSku;
import com.garnoto.tile.premium.protect.PurchaseRadioButtonListener;
import com.garnoto.tile.premium.protect.PurchaseScreenViewState;

/**
 * Contract of purchase screen B: PurchaseFragmentB is the view, protect/PurchasePresenter the
 * presenter (the graph hands PurchasePresenter out as this Presenter).
 */
public interface PurchaseMvpB {

    interface View {
        /**
         * Height of the purchase button container; the legal row keeps that much bottom margin so
         * the button does not cover it.
         */
        int getCurrentIndex();

        void setButtonText(String text);

        void showLegalScreen(TilePremiumSku sku);

        void launchPurchase(String sku);

        void setPremiumProtectSelected(boolean selected);

        void setSubscriptionTerms(String terms);

        void showDuplicateSubscriptionError();

        void closeScreen();

        void openUrl(String url);
    }

    interface Presenter extends PurchaseRadioButtonListener {
        int getViewIndex();

        void onStartTrialClick(String originScreen, String discoveryPoint);

        void startPurchase(FragmentActivity activity, String sku);

        String getPremiumTier();

        void attachView(View view, boolean freeTrialEligible, boolean premiumProtectPromo,
                        String originScreen, String discoveryPoint);

        String getProductGroup();

        String getPaymentType();

        void onResume();

        void unbindView();

        void setHeaderView(PremiumHeaderView headerView);

        PurchaseScreenViewState getPurchaseScreenViewState();
    }
}
