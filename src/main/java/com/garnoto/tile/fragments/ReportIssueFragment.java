package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnoto.tile.R;
import com.garnoto.tile.feedback.FeedbackDelegate;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.utils.GeneralUtils;

import java.util.EnumSet;

/**
 * The report-an-issue screen (ReportIssueActivity): the user describes the problem, and the report
 * goes out through the feedback manager with or without the app logs. Its arguments are the ones
 * ReportIssueActivity puts (ARG_DESCRIPTION_TEXT, ARG_DESCRIPTION_HINT, ARG_SEND_ALL_LOGS,
 * ARG_TITLE, ARG_PREPOPULATED_HIDDEN_TEXT).
 */
public class ReportIssueFragment extends Hilt_ReportIssueFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The graph sets it with the FeedbackManager.
     */
    public FeedbackDelegate feedbackManager;

    public EditText editDescribeIssue;
    public TextView txtIssueDescription;
    public CheckBox checkSendAllLogs;

    /**
     * Set by the smart alert report screen, which always sends the logs.
     */
    public boolean isSmartAlertReport;

    protected String title;
    private String hiddenText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_report_issue, container, false);
        editDescribeIssue = rootView.findViewById(R.id.editDescribeIssue);
        txtIssueDescription = rootView.findViewById(R.id.txtIssueDescription);
        checkSendAllLogs = rootView.findViewById(R.id.checkSendAllLogs);

        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        String txtIssueDescriptionText = arguments.getString("ARG_DESCRIPTION_TEXT");
        if (!TextUtils.isEmpty(txtIssueDescriptionText)) {
            txtIssueDescription.setText(txtIssueDescriptionText);
        }
        editDescribeIssue.setHint(arguments.getString("ARG_DESCRIPTION_HINT"));
        hiddenText = arguments.getString("ARG_PREPOPULATED_HIDDEN_TEXT");

        // When all logs are required, the box is forced on and hidden so it can't be cleared.
        if (arguments.getBoolean("ARG_SEND_ALL_LOGS")) {
            checkSendAllLogs.setChecked(true);
            checkSendAllLogs.setVisibility(View.GONE);
        }

        String argTitle = arguments.getString("ARG_TITLE");
        // Falls back to the generic title when none, or an empty one, is given.
        title = TextUtils.isEmpty(argTitle) ? getString(R.string.report_issue) : argTitle;

        // Posted so focus and the keyboard are requested after the view is attached.
        editDescribeIssue.post(() -> {
            if (editDescribeIssue != null) {
                editDescribeIssue.requestFocus();
                GeneralUtils.INSTANCE.showKeyboard(getActivity());
            }
        });
        return rootView;
    }

    @Override
    public void configureActionBar(DynamicActionBarView actionBarView) {
        super.configureActionBar(actionBarView);
        actionBarView.formatActionBar(EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON,
                DynamicActionBarView.ActionBarFlag.TITLE_TEXT, DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON));
        actionBarView.setActionBarTitle(title);
        actionBarView.setBtnRightText(getString(R.string.done));
    }

    /**
     * The bar's right button sends the report; an empty description is refused.
     */
    @Override
    protected void onActionBarRightClick(DynamicActionBarView actionBar) {
        if (editDescribeIssue == null) {
            return;
        }
        if (TextUtils.isEmpty(editDescribeIssue.getText().toString().trim())) {
            Toast.makeText(getActivity(), R.string.report_issue_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        sendFeedback(true);
    }

    /**
     * Sends the report: the hidden prefix (e.g. a feedback tag) goes ahead of the user's text, and
     * the logs go along when the box is checked or the report is a smart alert report.
     */
    protected void prepareSend() {
        GeneralUtils.INSTANCE.hideKeyboard(editDescribeIssue);
        String text = editDescribeIssue.getText().toString();
        String description = TextUtils.isEmpty(hiddenText) ? text : hiddenText + " " + text;
        boolean sendLogs = isSmartAlertReport || checkSendAllLogs.isChecked();
        feedbackManager.sendDiagnosticWithNotification(description, sendLogs);
    }

    /**
     * Sends the report and, on success, closes the screen.
     */
    public void sendFeedback(boolean success) {
        prepareSend();
        if (success && isAdded()) {
            requireActivity().finish();
        }
    }
}
