/*
 * Provides a recycler row for the purchase header, driven by PurchasePresenterB. The view holder
 * implements PurchaseHeaderMvpB.View and registers itself with the presenter when built and again
 * on each bind. It forwards clicks on the plan choices, the purchase button and the redeem chevron
 * to the presenter. The presenter in turn calls the View methods to fill prices, show the chevron,
 * set the button text and move the selection frame between the annual and monthly slots, with or
 * without a 200 ms transition. Plan choices are also sent to the analytics logger with the source
 * and referrer ids.
 */
package com.garnoto.tile.premium.screenb;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.billing.BillingPrice;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

class HeaderItemB implements RvItem {

    /**
     * The same presenter is handed to every view holder this item binds; HeaderItemB_Factory
     * supplies it.
     */
    private final PurchasePresenterB presenter;

    HeaderItemB(PurchasePresenterB presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast throws ClassCastException if a holder of another class is passed in.
        bind((ViewHolder) viewHolder);
    }

    public static class ViewHolder extends RvViewHolder implements PurchaseHeaderMvpB.View {
        @BindView(R.id.switcher) ConstraintLayout switcher;
        @BindView(R.id.guideline) Guideline guideline;
        @BindView(R.id.redeemPremiumChevron) TextView redeemPremiumChevron;
        @BindView(R.id.selection) FrameLayout selection;
        @BindView(R.id.txtPriceMonthly) TextView txtPriceMonthly;
        @BindView(R.id.txtPriceAnnual) TextView txtPriceAnnual;
        @BindView(R.id.btnPurchase) TextView btnPurchase;

        private final PurchasePresenterB presenter;
        /**
         * sourceId and referrerId are fixed for the holder's life and go with every purchase,
         * redeem and plan-selected call.
         */
        private final String sourceId;
        private final String referrerId;
        private final PurchaseAnalyticsLogger analyticsLogger;

        public ViewHolder(View itemView,
                          PurchasePresenterB presenter,
                          PurchaseAnalyticsLogger analyticsLogger,
                          String sourceId,
                          String referrerId) {
            super(itemView);
            this.presenter = presenter;
            this.analyticsLogger = analyticsLogger;
            this.sourceId = sourceId;
            this.referrerId = referrerId;
            ButterKnife.bind(this, itemView);
            // Registration comes after ButterKnife.bind, because the presenter's calls write to
            // the bound fields. HeaderItemB.bind registers the same holder again.
            presenter.attachHeaderView(this);
        }

        public static ViewHolder create(ViewGroup parent,
                                        PurchasePresenterB presenter,
                                        PurchaseAnalyticsLogger analyticsLogger,
                                        String sourceId,
                                        String referrerId) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_b, parent, false);
            return new ViewHolder(rootView, presenter, analyticsLogger, sourceId, referrerId);
        }

        @Override
        public void setPrices(BillingPrice yearlyBasicPrice,
                              BillingPrice monthlyBasicPrice,
                              int trialMonthsCount) {
            // Both labels get the same first_month_free suffix, appended to the formatted price
            // with no separator.
            String instructions = itemView.getContext().getString(R.string.first_month_free);
            txtPriceAnnual.setText(yearlyBasicPrice.formatPrice() + instructions);
            txtPriceMonthly.setText(monthlyBasicPrice.formatPrice() + instructions);
        }

        @OnClick(R.id.acl_yearly)
        public void onClickAnnual() {
            // The presenter is told first, then the choice is logged with plan index 0 and the
            // screen name purchase_screen_B.
            presenter.selectYearly();
            analyticsLogger.logPlanSelected(0, sourceId, referrerId, "purchase_screen_B");
        }

        @OnClick(R.id.acl_monthly)
        public void onClickMonthly() {
            presenter.selectMonthly();
            // Same order as the annual click, but with plan index 1.
            analyticsLogger.logPlanSelected(1, sourceId, referrerId, "purchase_screen_B");
        }

        @OnClick(R.id.btnPurchase)
        public void onPurchaseClick() {
            // The purchase and redeem clicks only forward the two ids; unlike the plan clicks,
            // they log nothing here.
            presenter.startPurchase(sourceId, referrerId);
        }

        @OnClick(R.id.redeemPremiumChevron)
        public void onRedeemPremiumClick() {
            presenter.redeemPremium(sourceId, referrerId);
        }

        @Override
        public void setRedeemChevronVisible(boolean isVisible) {
            // ViewUtils.setVisible takes its views as an array, here holding only the chevron.
            ViewUtils.setVisible(isVisible, new View[]{redeemPremiumChevron});
        }

        @Override
        public void selectAnnualAnimated() {
            // Animated and plain selections share moveToAnnual and moveToMonthly; the flag only
            // decides whether a transition is started.
            moveToAnnual(true);
        }

        @Override
        public void selectMonthlyAnimated() {
            moveToMonthly(true);
        }

        @Override
        public void selectAnnual() {
            moveToAnnual(false);
        }

        @Override
        public void selectMonthly() {
            moveToMonthly(false);
        }

        @Override
        public void setPurchaseButtonText(int resId) {
            btnPurchase.setText(resId);
        }

        private void moveToAnnual(boolean withAnimation) {
            applyConstraints(withAnimation, R.id.guideline, R.id.switcher, 7);
        }

        private void moveToMonthly(boolean withAnimation) {
            applyConstraints(withAnimation, R.id.switcher, R.id.guideline, 6);
        }

        // Re-anchors the selection frame's start and end edges to the given views on the given side.
        private void applyConstraints(boolean withAnimation, int startToEndLink, int endToEndLink, int targetSide) {
            ConstraintSet set = new ConstraintSet();
            set.a(switcher);

            // Both edges use the same targetSide. In moveToAnnual, start goes to guideline and end
            // to switcher, both with side 7. In moveToMonthly, start goes to switcher and end to
            // guideline, both with side 6.
            set.a(R.id.selection, ConstraintSet.START, startToEndLink, targetSide);
            set.a(R.id.selection, ConstraintSet.END, endToEndLink, targetSide);
            // beginDelayedTransition animates changes made to switcher's hierarchy after it, so it
            // has to run before set.b(switcher). When withAnimation is false, no transition is
            // started.
            if (withAnimation) {
                AutoTransition autoTransition = new AutoTransition();
                autoTransition.setDuration(200L);
                TransitionManager.beginDelayedTransition(switcher, autoTransition);
            }
            set.b(switcher);
        }
    }

    @Override
    public boolean matchesItem(RvItem item) {
        // Matching is by class only, so a header item matches any other regardless of its
        // presenter.
        return isSameType(item);
    }

    @Override
    public boolean isSameType(RvItem item) {
        return item instanceof HeaderItemB;
    }

    public void bind(ViewHolder holder) {
        // Bind only re-registers the holder with the presenter and sets no view fields itself, so
        // the holder's content comes from presenter calls.
        presenter.attachHeaderView(holder);
    }
}
