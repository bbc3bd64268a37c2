/*
 * Introduces smart alerts and points the user to the next step, based on whether the car-wallet
 * delegate reports any car/wallet tiles and any nearby tiles. onCreateView reads both lists once
 * into two flags, and updateViews and mainBtnClicked choose their text and action from those
 * flags. If either list is empty, the main button opens the setup screen for the missing type. If
 * both have tiles, it acts like the learn-more link, which logs the click and opens a support
 * article. Every handler casts getActivity() to SmartAlertsActivity, so that must be the host.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.garnoto.tile.activities.SmartAlertsActivity;
import com.garnoto.tile.responsibilities.CarWalletDelegate;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class MeetAlertsFragment extends ActionBarSimpleBaseFragment {

    public static final String TAG = MeetAlertsFragment.class.getName();

    TextView txtDescription;

    TextView btnGreenMain;

    TextView txtLearnMore;

    private CarWalletDelegate carWalletDelegate;
    /**
     * Set once in onCreateView from the delegate's two lists and read by updateViews and
     * mainBtnClicked.
     */
    private boolean carListEmpty;
    private boolean walletListEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903158, container, false);
        new MeetAlertsFragment$$ViewInjector<MeetAlertsFragment>().inject(this, view);
        // The delegate and flags are only set while attached; otherwise carWalletDelegate stays
        // null, and updateViews and mainBtnClicked do nothing.
        if (isAdded()) {
            carWalletDelegate = ((SmartAlertsActivity) getActivity()).getCarWalletDelegate();
            carListEmpty = carWalletDelegate.getCarWalletTiles().isEmpty();
            walletListEmpty = carWalletDelegate.getNearbyTiles().isEmpty();
        }
        updateViews();
        return view;
    }

    private void updateViews() {
        if (carWalletDelegate != null && isAdded()) {
            ViewUtils.applyAlpha(0.5f, txtLearnMore);
            btnGreenMain.setActivated(true);

            // Car takes priority: if both lists are empty, carListEmpty selects the car
            // description and button text.
            if (carListEmpty || walletListEmpty) {
                int textResId = carListEmpty ? 2131230870 : 2131230871;
                txtDescription.setText(textResId);

                int buttonTextResId = carListEmpty ? 2131230786 : 2131230790;
                btnGreenMain.setText(buttonTextResId);

                txtLearnMore.setVisibility(View.VISIBLE);

            } else {
                // When both lists have tiles, the button gets another label, and the learn-more
                // link is hidden with INVISIBLE, so it still keeps its space.
                btnGreenMain.setText(2131231120);
                txtLearnMore.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void mainBtnClicked() {
        if (carWalletDelegate != null && isAdded()) {
            if (carListEmpty || walletListEmpty) {
                // Example: carListEmpty false and walletListEmpty true gives WALLET. The event log
                // receives has-car and has-nearby values re-read from the delegate, not the cached
                // flags.
                String type = carListEmpty ? "CAR" : "WALLET";
                ((SmartAlertsActivity) getActivity()).getAnalyticsDelegate().trackSmartAlertSetup("Meet Smart Alerts");
                ((SmartAlertsActivity) getActivity()).getEventLogger().logSmartAlertSetupClicked(
                        carWalletDelegate.getCarWalletName(),
                        carWalletDelegate.getCarWalletAddress(),
                        !carWalletDelegate.getCarWalletTiles().isEmpty(),
                        !carWalletDelegate.getNearbyTiles().isEmpty(),
                        "meet_smart_alerts");
                ((SmartAlertsActivity) getActivity()).showSetupScreen(type);
            } else {
                // When both lists have tiles, the main button does exactly what the learn-more
                // link does.
                learnMoreClicked();
            }
        }
    }

    public void learnMoreClicked() {
        // Logs to analytics and the event log, then opens a support article whose base URL comes
        // from LocalizationUtils.
        if (isAdded()) {
            ((SmartAlertsActivity) getActivity()).getAnalyticsDelegate().trackSmartAlertLearnMore("Meet Smart Alerts");
            ((SmartAlertsActivity) getActivity()).getEventLogger()
                    .logSmartAlertLearnMoreClicked(carWalletDelegate.getCarWalletName(), carWalletDelegate.getCarWalletAddress(), "meet_smart_alerts");
            ((SmartAlertsActivity) getActivity()).showWebPage(getString(2131231328),
                    LocalizationUtils.getSupportBaseUrl() + "articles/223266888?app=1");
        }
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setActionBarFlags(actionBarFlags);
        actionBarView.setActionBarTitle(getResources().getString(2131231165));
    }

    @Override
    public void onBackClicked(DynamicActionBarView actionBarView) {
        getActivity().onBackPressed();
    }
}
