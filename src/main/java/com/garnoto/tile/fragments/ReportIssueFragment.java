package com.garnoto.tile.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.di.TileApplicationComponent;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.feedback.FeedbackDelegate;
import com.garnoto.tile.mvpviews.ReportIssueView;
import com.garnoto.tile.presenters.ReportIssuePresenter;
import com.garnoto.tile.utils.GeneralUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Report screen that shares the log file through another app's send activity.
 */
public class ReportIssueFragment extends Hilt_ReportIssueFragment<ReportIssuePresenter>
        implements ReportIssueView {

    public static final int DEFAULT_VALUE = 0;
    public FeedbackDelegate feedbackDelegate;

    @Override
    public final void showReportSubmitted() {
        Toast.makeText(getActivity(), R.string.failed_retrieve_logs, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showAttachedFile(File file) {
        // Skipped once detached, since getContext and startActivity below need a host.
        if (!isAdded()) {
            return;
        }
        //Get modification date
        Date lastModDate = new Date(file.lastModified());

        // Day precision in the default locale and time zone: "Tile log " followed by
        // year-month-day.
        String subject = "Tile log " + new SimpleDateFormat("yyyy-MM-dd").format(lastModDate);

        // Must match a FileProvider authority declared for this package, and the file must lie
        // under a path it exposes, or getUriForFile throws.
        String fileProviderAuth = getContext().getApplicationContext().getPackageName() + ".provider";

        Uri uri = FileProvider.getUriForFile(getContext(), fileProviderAuth, file);

        final Intent sendIntent = new Intent();
        // Lets the receiving app read the content URI.
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

        //subject
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        sendIntent.putExtra(Intent.EXTRA_TEXT, editDescribeIssue.getText().toString());

        //mime type
        sendIntent.setType("application/zip");
        startActivity(sendIntent);
        // Disabled after the send sheet opens so the same report isn't sent twice.
        setSubmitEnabled(false);
    }

    @Override
    public final void showAttachmentPicker() {
        GeneralUtils.showMessage(getActivity(), R.string.report_issue_empty);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_report_issue, container, false);
        ButterKnife.bind(this, rootView);

        TileApplicationComponent appComponent = DiApplication.appComponent;
        // Built here rather than injected. Every getArguments() call assumes the fragment was
        // created with an arguments bundle, and missing boolean keys read as false.
        presenter = new ReportIssuePresenter(this, feedbackDelegate,
                appComponent.logsDelegate(),
                appComponent.persistenceDelegate(), getArguments().getBoolean("ARG_DEBUG_SHARE"));

        String txtIssueDescriptionText = getArguments().getString("ARG_DESCRIPTION_TEXT");
        if (!TextUtils.isEmpty(txtIssueDescriptionText)) {
            txtIssueDescription.setText(txtIssueDescriptionText);
        }

        editDescribeIssue.setHint(getArguments().getString("ARG_DESCRIPTION_HINT"));

        // When all logs are required, the box is forced on and hidden so it can't be cleared.
        if (getArguments().getBoolean("ARG_SEND_ALL_LOGS")) {
            checkSendAllLogs.setChecked(true);
            checkSendAllLogs.setVisibility(View.GONE);
        }

        String title = getArguments().getString("ARG_TITLE");
        // Falls back to the generic title when none, or an empty one, is given.
        this.title = TextUtils.isEmpty(title) ? getString(R.string.report_issue) : title;

        // Posted so focus and the keyboard are requested after the view is attached. The null
        // check covers the field being cleared first.
        editDescribeIssue.post(() -> {
                    if (editDescribeIssue != null) {
                        editDescribeIssue.requestFocus();
                        com.pelsaza.utils.GeneralUtils.showKeyboard(getActivity());
                    }
                });
        return rootView;
    }
}
