/*
 * Presents the report-issue screen that follows smart alert feedback. Submitting calls
 * uploadReport and marks the issue logged. onStop queues a background feedback job with the same
 * report text only when nothing was logged yet and the feedback was not the helpful kind. The
 * issueLogged flag links these paths, so onStop queues nothing after a submit, and it also marks
 * later report text as superseding an earlier log.
 */
package com.garnoto.tile.presenters;

import android.text.TextUtils;

import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.jobs.FeedbackJob;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.mvpviews.SmartAlertReportIssueView;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class ReportSmartAlertIssuePresenter extends BaseReportIssuePresenter<SmartAlertReportIssueView> {

    private final String tileUuid;
    private JobManager jobManager;
    private String feedbackType;
    /**
     * Starts from the caller's value, so a report already logged elsewhere also suppresses the job
     * in onStop.
     */
    private boolean issueLogged;

    public ReportSmartAlertIssuePresenter(SmartAlertReportIssueView view, AccountDelegate accountDelegate, LoggingManager loggingManager,
                                          TileEventAnalyticsDelegate tileEventAnalyticsDelegate, JobManager jobManager, String feedbackType, String tileUuid, boolean issueLogged) {
        super(view, accountDelegate, loggingManager, tileEventAnalyticsDelegate);
        this.tileUuid = tileUuid;
        this.feedbackType = feedbackType;
        this.issueLogged = issueLogged;
        this.jobManager = jobManager;
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void onSubmitClicked() {
        if (!isSubmitEnabled()) {
            view.disableSubmit();
        } else {
            uploadReport();
            issueLogged = true;
            submitReport();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String buildReportText() {
        String userDescription = view.getIssue();
        String loggerLog = view.getLoggerLog();
        if (!TextUtils.isEmpty(loggerLog)) {
            userDescription = loggerLog + "\nuser_description=" + userDescription +
                    (issueLogged ? "\n(SUPERSEDES PREVIOUS LOG)" : "");
        }
        return userDescription;
    }

    public void onIssueTextChanged() {
        if (isSubmitEnabled()) {
            view.enableSubmit();
        } else {
            view.disableSubmit();
        }
    }

    public void onDoneClicked() {
        submitReport();
    }

    private void submitReport() {
        // Helpful feedback shows the tile-specific success; any other type uses the base success
        // view.
        if (isHelpful()) {
            view.showSuccessForTile(tileUuid);
        } else {
            view.showSuccess();
        }
    }

    private boolean isHelpful() {
        return "smart_alert_feedback_did_help".equals(feedbackType);
    }

    public int getIconRes() {
        // Returns one of two fixed resource ids, chosen by whether the feedback type is the
        // helpful one.
        return isHelpful() ? 2131231073 : 2131231258;
    }

    public void onStop() {
        if (!issueLogged && !isHelpful()) {
            JobBuilder jobBuilder = FeedbackJob.buildJob("ReportIssueReport", buildReportText());
            // The flag is set before queuing, so a repeated onStop does not add a second job.
            issueLogged = true;
            jobManager.addJob(jobBuilder);
        }
    }
}
