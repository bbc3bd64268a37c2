/*
 * Shows the redeem-premium screen inside its host activity and reports how it is used. The view is
 * inflated and bound, then dependencies are injected, and a screen-viewed event is logged once the
 * view exists. Each of the two buttons logs its action and either opens an email app or starts a
 * web page with the localized support URL. Back on the action bar finishes the whole activity.
 */
package com.garnoto.tile.premium.redeem;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.WebActivity;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import javax.inject.Inject;

public class RedeemPremiumFragment extends ActionBarSimpleBaseFragment {

    public static final String TAG = "com.garnoto.tile.premium.redeem.RedeemPremiumFragment";

    public static Fragment newInstance() {
        return new RedeemPremiumFragment();
    }

    @Inject PurchaseAnalyticsLogger purchaseAnalyticsLogger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_redeem_premium, container, false);
        ButterKnife.bind(this, view);
        // Injection runs here, before onViewCreated, which needs purchaseAnalyticsLogger to be set
        // already.
        getComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        purchaseAnalyticsLogger.logRedeemPremiumScreenViewed();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBar) {
        actionBar.setVisibility(View.VISIBLE);
        // rightButtonListener is not declared in this class, so it comes from the base fragment.
        // The title repeats the activity's redeem_premium_title.
        actionBar.setActionBarListener(rightButtonListener);
        actionBar.setActionBarTitle(getString(R.string.redeem_premium_title));
    }

    @Override
    public void onActionBarBackPressed(DynamicActionBarView actionBar) {
        // Finishes the host activity rather than only this fragment, so back leaves the whole
        // redeem screen.
        getActivity().finish();
    }

    @OnClick(R.id.btn_check_email)
    public void onCheckEmailClick() {
        GeneralUtils.openEmailApp(getContext());
        // The email app is opened before the action is logged; the other button logs first.
        purchaseAnalyticsLogger.logRedeemPremiumAction("check_email");
    }

    @OnClick(R.id.btn_cannot_find_email)
    public void onCannotFindEmailClick() {
        purchaseAnalyticsLogger.logRedeemPremiumAction("cannot_find_email");
        // Logs before starting WebActivity, which gets the support string as its title.
        WebActivity.start(getContext(), getString(R.string.support), LocalizationUtils.getSupportUrl(getContext()));
    }
}
