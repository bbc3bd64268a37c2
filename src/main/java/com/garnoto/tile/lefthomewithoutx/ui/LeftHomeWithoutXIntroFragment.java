/*
 * Shows one intro step of a setup flow, chosen by a string argument that is fixed when the
 * fragment is created through one of three factories. onCreateView binds views, injects
 * dependencies and then draws the chosen step, whose buttons forward clicks to the navigation
 * presenter. On each resume the fragment asks the presenter whether no tiles are eligible, and if
 * so it shows a reusable confirmation dialog. That dialog is dismissed when the fragment is
 * destroyed.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXFeatureManager;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXLogger;
import com.garnoto.tile.utils.ViewUtils;

public class LeftHomeWithoutXIntroFragment extends BaseFragment {

    public static final String TAG = LeftHomeWithoutXIntroFragment.class.getName();

    /**
     * Argument key plus the three step values that initialize switches on; the values only need to
     * differ from one another.
     */
    private static final String ARG_SETUP_TYPE = "ARG_SETUP_TYPE";
    private static final String SETUP_HOME = "SETUP_HOME";
    private static final String SETUP_TILES = "SETUP_TILES";
    private static final String SETUP_COMPLETED = "SETUP_COMPLETED";

    @BindView(R.id.left_home_without_x_btn_next)
    TextView txtBtnNext;
    @BindView(R.id.left_home_without_x_txt_title)
    TextView txtTitle;
    @BindView(R.id.left_alert_center_txt_body)
    TextView txtBody;
    @BindView(R.id.left_home_without_x_img_smart_alert)
    ImageView imgSmartAlerts;
    @BindView(R.id.left_home_without_x_txt_no_thanks)
    TextView txtNoThanks;
    @BindView(R.id.left_home_without_x_txt_sub_title)
    TextView txtSubTitle;
    @BindView(R.id.left_alert_center_x_out)
    ImageView xOut;

    SmartAlertNavPresenter navPresenter;
    LeftHomeWithoutXLogger logger;
    LeftHomeWithoutXFeatureManager featureManager;
    private MaterialDialog dialog;

    public static LeftHomeWithoutXIntroFragment forSetupHome() {
        return newInstance(SETUP_HOME);
    }

    public static LeftHomeWithoutXIntroFragment forSetupTiles() {
        return newInstance(SETUP_TILES);
    }

    public static LeftHomeWithoutXIntroFragment forSetupCompleted() {
        return newInstance(SETUP_COMPLETED);
    }

    /**
     * Stores the step in the arguments bundle, which the framework keeps when it re-creates the
     * fragment, so the step survives where a constructor field would not.
     */
    private static LeftHomeWithoutXIntroFragment newInstance(String setupType) {
        LeftHomeWithoutXIntroFragment fragment = new LeftHomeWithoutXIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SETUP_TYPE, setupType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the returned
        // view is attached by the fragment manager.
        View view = inflater.inflate(2131493010, container, false);
        // Order matters here: views are bound and dependencies injected before initialize, which
        // writes to the views and calls featureManager and navPresenter; swapping these steps
        // would hit null fields.
        ButterKnife.bind(this, view);
        getComponent().inject(this);
        initialize();
        return view;
    }

    private void initialize() {
        Bundle bundle = getArguments();
        // getArguments() is null for an instance built without the factories, and a null step
        // string makes the switch throw NullPointerException. An unknown value falls to default
        // and leaves the layout's buttons without listeners.
        String setup = bundle.getString(ARG_SETUP_TYPE);
        switch (setup) {
            case SETUP_HOME:
                showSetupHomeStep();
                break;
            case SETUP_TILES:
                showSetupTilesStep();
                break;
            case SETUP_COMPLETED:
                showSetupCompletedStep();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than only at creation, so the dialog can reappear after
        // the user comes back to this screen.
        if (navPresenter.hasNoEligibleTiles()) {
            showConfirmDialog();
        }
    }

    private void showConfirmDialog() {
        // The dialog is built once and then reused; the lambda passed to the builder calls
        // navPresenter.onDismissed().
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(getContext())
                    .ed(2131821216)
                    .ee(2131821217)
                    .ef(2131821236)
                    .ax(false)
                    .ay(false)
                    .a((dialog, which) -> navPresenter.onDismissed())
                    .pc();
        }
        // show() is skipped when the dialog is already visible, so repeated resumes do not open a
        // second window.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialog is still null if no resume ever found the tiles ineligible, so in that case the
        // helper is handed null.
        ViewUtils.dismissDialog(dialog);
    }

    private void showSetupHomeStep() {
        int description = 2131821470;
        int buttonTextRes = 2131821469;
        View.OnClickListener onClickListener = view -> navPresenter.onEditHomeAddressClicked();
        showStep(description, buttonTextRes, onClickListener);
    }

    private void showSetupTilesStep() {
        int description = 2131821476;
        int buttonTextRes = 2131821475;
        View.OnClickListener onClickListener = view -> navPresenter.onManageAlertsAction();
        showStep(description, buttonTextRes, onClickListener);
    }

    /**
     * Shared by the home and tiles steps, which differ only in body text, button text and button
     * action. With early access on, the fixed early-access title and body replace the step's
     * description. So under early access, forSetupHome looks like forSetupTiles except for the
     * button label and what it does.
     */
    private void showStep(int description,
                          int buttonTextRes,
                          View.OnClickListener onClickListener) {
        if (featureManager.shouldShowEarlyAccess()) {
            txtTitle.setText(2131820867);
            txtBody.setText(2131821468);
            txtSubTitle.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setText(2131821113);
            txtBody.setText(description);
            txtSubTitle.setVisibility(View.GONE);
        }
        imgSmartAlerts.setImageResource(2131231019);
        txtBtnNext.setText(buttonTextRes);
        txtBtnNext.setOnClickListener(onClickListener);
        // The no-thanks link and the X both close the flow through the same presenter call.
        txtNoThanks.setOnClickListener(v -> navPresenter.onCloseClicked());
        xOut.setOnClickListener(v -> navPresenter.onCloseClicked());
    }

    /**
     * The completed step hides txtNoThanks without giving it a listener, and sends both the main
     * button and the X to onSkipClicked.
     */
    private void showSetupCompletedStep() {
        txtTitle.setText(2131821738);
        txtBody.setText(2131821467);
        txtSubTitle.setVisibility(View.GONE);
        txtNoThanks.setVisibility(View.GONE);
        txtBtnNext.setText(2131821001);
        imgSmartAlerts.setImageResource(2131231067);
        txtBtnNext.setOnClickListener(v -> navPresenter.onSkipClicked());
        xOut.setOnClickListener(v -> navPresenter.onSkipClicked());
    }
}
