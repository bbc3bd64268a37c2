/*
 * Shows a premium redemption dialog that offers to open an email app or a help page, and logs each
 * interaction with the screen name it was opened from. newInstance stores that name in the
 * fragment arguments. onCreateView inflates the layout, binds the click handlers, injects the
 * analytics logger and reads the name back, so onViewCreated can log the display. All three
 * buttons dismiss the dialog, and two of them first open something and log which option was
 * chosen.
 */
package com.garnoto.tile.premium;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.WebActivity;
import com.garnoto.tile.di.DaggerDialogFragment;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocalizationUtils;

public class RedeemPremiumModal extends DaggerDialogFragment {

    public static final String TAG = RedeemPremiumModal.class.getName();

    private static final String ARG_SCREEN = "ARG_SCREEN";

    PurchaseAnalyticsLogger purchaseAnalyticsLogger;

    private String screenName;

    /**
     * Fragment arguments survive recreation by the framework, which is why the screen name goes in
     * a Bundle rather than a plain field.
     */
    public static RedeemPremiumModal newInstance(String screenName) {
        Bundle args = new Bundle();
        args.putString(ARG_SCREEN, screenName);
        RedeemPremiumModal redeemPremiumModal = new RedeemPremiumModal();
        redeemPremiumModal.setArguments(args);
        return redeemPremiumModal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modal_redeem_premium, container, false);
        ButterKnife.bind(this, view);
        // Injection has to run here, before onViewCreated uses purchaseAnalyticsLogger.
        // getArguments is non-null only when the fragment was made through newInstance.
        getComponent().inject(this);
        screenName = getArguments().getString(ARG_SCREEN);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        purchaseAnalyticsLogger.logRedeemModalShown(screenName);
    }

    /**
     * Wired to redeem_close_button by the view binding; closes without logging anything.
     */
    @OnClick
    public void onCloseClick() {
        dismiss();
    }

    @OnClick
    public void onCheckEmailClick() {
        GeneralUtils.openEmailApp(getContext());
        purchaseAnalyticsLogger.logRedeemModalAction(screenName, "check_email");
        dismiss();
    }

    @OnClick
    public void onCannotFindEmailClick() {
        // Opens the help page named by the string resource, in the device's current locale.
        WebActivity.start(getContext(), getString(R.string.cancel_service_unsubscribe_helpdesk_url), LocalizationUtils.getLocale(getContext()));
        purchaseAnalyticsLogger.logRedeemModalAction(screenName, "cannot_find_email");
        dismiss();
    }
}
