/*
 * Screen for reporting a problem with a smart alert, driven by ReportSmartAlertIssuePresenter. The
 * fragment reads its arguments and builds the presenter from application-component delegates and
 * the injected AccountDelegate. After that it only forwards text changes, submit presses, stop and
 * done events to the presenter. The presenter calls back through the view methods to toggle the
 * submit label, show the closing dialog, finish the activity or open the feedback modal for a
 * tile. The issue text box and log checkbox come from the base report fragment.
 */
package com.garnoto.tile.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.SmartAlertsActivity;
import com.garnoto.tile.di.BaseTileApplicationComponent;
import com.garnoto.tile.mvpviews.SmartAlertReportIssueView;
import com.garnoto.tile.presenters.ReportSmartAlertIssuePresenter;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class ReportSmartAlertIssueFragment extends BaseReportIssueFragment<ReportSmartAlertIssuePresenter>
    implements SmartAlertReportIssueView {

    public static final String TAG = ReportSmartAlertIssueFragment.class.getName();

    private static final String ARG_PREPOPULATED_TEXT = "ARG_PREPOPULATED_TEXT";
    private static final String ARG_TILE_UUID = "ARG_TILE_UUID";
    private static final String ARG_DID_SMART_ALERT_HELP = "ARG_DID_SMART_ALERT_HELP";
    private static final String ARG_PREPOPULATED_HIDDEN_TEXT = "ARG_PREPOPULATED_HIDDEN_TEXT";
    private static final String ARG_DID_SEND_REPORT = "ARG_DID_SEND_REPORT";

    private Dialog issueDialog;

    private ReportSmartAlertIssuePresenter presenter;

    AccountDelegate accountDelegate;

    @BindView(R.id.txtIssueDescription) TextView txtIssueDescription;
    @BindView(R.id.linearLayout) LinearLayout linearLayout;

    /**
     * Packs all five values into the arguments bundle so they survive fragment re-creation; null
     * strings are stored as null.
     */
    public static ReportSmartAlertIssueFragment newInstance(final String prepopulatedText,
                                                            final String prepopulatedHiddenText,
                                                            final String tileUuid,
                                                            final String didSmartAlertHelp,
                                                            final boolean didSendReport) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_PREPOPULATED_TEXT, prepopulatedText);
        arguments.putString(ARG_PREPOPULATED_HIDDEN_TEXT, prepopulatedHiddenText);
        arguments.putString(ARG_DID_SMART_ALERT_HELP, didSmartAlertHelp);
        arguments.putString(ARG_TILE_UUID, tileUuid);
        arguments.putBoolean(ARG_DID_SEND_REPORT, didSendReport);
        ReportSmartAlertIssueFragment fragment = new ReportSmartAlertIssueFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects accountDelegate, which onCreateView later passes to the presenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903194, container, false);
        ButterKnife.bind(this, view);

        final Bundle arguments = getArguments();
        // A missing boolean argument reads as false, and missing strings read as null.
        final String didSmartAlertHelp = arguments.getString(ARG_DID_SMART_ALERT_HELP);
        final String prepopulatedText = arguments.getString(ARG_PREPOPULATED_TEXT);
        final boolean didSendReport = arguments.getBoolean(ARG_DID_SEND_REPORT);


        TileApplication.getInstance();
        final BaseTileApplicationComponent applicationComponent = TileApplication.getAppComponent();
        presenter = new ReportSmartAlertIssuePresenter(
                this,
                accountDelegate,
                applicationComponent.networkDelegate(),
                applicationComponent.eventTracker(),
                applicationComponent.tilesDelegate(),
                didSmartAlertHelp,
                arguments.getString(ARG_TILE_UUID),
                didSendReport);
        // This call must follow presenter creation. Setting the prepopulated text fires the bound
        // text watcher, which calls presenter.onIssueTextChanged, and the header reads
        // presenter.getIconRes.
        setupViews(prepopulatedText);
        return view;
    }

    private void setupViews(String prepopulatedText) {
        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(2130903330, null);
        tv.setText(getText(presenter.getIconRes()));
        // Index 0 puts the inflated header text above every child already in the layout.
        linearLayout.addView(tv, 0);

        // TextUtils.isEmpty treats null and an empty string alike, so either leaves the field
        // untouched.
        if (!TextUtils.isEmpty(prepopulatedText)) {
            editDescribeIssue.setText(prepopulatedText);
        }

        editDescribeIssue.setHint("");

        // Posted so that focus and the keyboard come after the view is laid out; the null check
        // covers the field being cleared if the view is torn down first.
        editDescribeIssue.post(new Runnable() {
            @Override
            public void run() {
                if (editDescribeIssue != null) {
                    editDescribeIssue.requestFocus();
                    GeneralUtils.showKeyboard(getActivity());
                }
            }
        });

        // Logs are always sent from this screen: the box is ticked and then hidden, so the user
        // cannot clear it.
        checkSendAllLogs.setChecked(true);
        checkSendAllLogs.setVisibility(View.GONE);

        txtIssueDescription.setText(2131231467);
    }

    /**
     * Assumes the presenter was already built in onCreateView, because the last step calls into
     * it.
     */
    @Override
    protected void configureActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        dynamicActionBarView.applyConfiguration(actionBarConfiguration);
        dynamicActionBarView.setActionBarTitle(getString(2131231466));

        // Let the presenter set the submit button for the current issue text
        presenter.onIssueTextChanged();
    }

    @Override
    public void onRightTextButtonClicked(DynamicActionBarView dynamicActionBarView) {
        presenter.onSubmitClicked();
    }

    @OnTextChanged(R.id.editDescribeIssue)
    public void onIssueTextChanged() {
        presenter.onIssueTextChanged();
    }

    @Override
    public void onDestroyView() {
        // The closing dialog is dismissed before super tears down the view.
        ViewUtils.dismissDialog(issueDialog);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void closeView() {
        // The dialog is kept in issueDialog so onDestroyView can dismiss it; its callback hands
        // control back to the presenter's onDoneClicked.
        issueDialog = new MaterialDialog.Builder(getActivity())
                .dP(2131231454)
                .dQ(2131231453)
                .dR(2131231157)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onDoneClicked();
                    }
                })
                .dT(2131230859)
                .at(true)
                .ok();
        issueDialog.show();
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void showSuccessForTile(String tileUuid) {
        // Requires the host to be SmartAlertsActivity; any other activity makes this cast throw
        // ClassCastException.
        final SmartAlertsActivity smartAlertsActivity = (SmartAlertsActivity) getActivity();
        smartAlertsActivity.showFeedbackModal("", "Modal", tileUuid, 2121);
    }

    @Override
    public void enableSubmit() {
        // Enabling and disabling only swap the right button's label; nothing here stops
        // onRightTextButtonClicked from reaching the presenter.
        getActionBarView().setBtnRightText(getString(2131231452));
    }

    @Override
    public void disableSubmit() {
        getActionBarView().setBtnRightText(getString(2131231405));
    }
}
