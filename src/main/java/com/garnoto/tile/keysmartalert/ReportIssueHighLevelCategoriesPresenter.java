/*
 * Handles the category step of a smart alert feedback report. Callers set the alert identifier and
 * the report title and body. onCategorySelected records the category with both analytics delegates
 * and gives the view a body with the category appended. If the screen stops before a category is
 * chosen, onStop schedules one background FeedbackJob with the body. The two flags keep this job
 * to at most one per presenter instance.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.jobs.FeedbackJob;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class ReportIssueHighLevelCategoriesPresenter extends BaseMvpPresenter<ReportIssueHighLevelCategoriesView> {
    private TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private AnalyticsDelegate analyticsDelegate;
    private JobManager jobManager;

    /**
     * Passed to both analytics calls; it stays null until setSmartAlertIdentifier is called.
     */
    private String smartAlertIdentifier;
    private String feedbackTitle;
    private String feedbackBody;
    /**
     * Both flags make onStop return early: feedbackSent after a category was chosen,
     * feedbackJobScheduled after the job was queued.
     */
    private boolean feedbackSent;
    private boolean feedbackJobScheduled;

    public ReportIssueHighLevelCategoriesPresenter(AccountDelegate accountDelegate,
                                                   TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                                   AnalyticsDelegate analyticsDelegate,
                                                   JobManager jobManager) {
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.jobManager = jobManager;

        feedbackSent = false;
        feedbackJobScheduled = false;

        accountDelegate.getAccountUuid();
    }

    public void setReportDetails(String reportTitle, String reportBody) {
        feedbackTitle = reportTitle;
        feedbackBody = reportBody;
    }

    public void onCategorySelected(String category) {
        // Set first so that a later onStop does not also queue the automatic job.
        feedbackSent = true;
        // Analytics
        analyticsDelegate.trackSmartAlertFeedback(smartAlertIdentifier, category);
        tileEventAnalyticsDelegate.trackSmartAlertFeedback(smartAlertIdentifier, category);

        // Feedback
        String body = feedbackBody + "\nfeedback_category=" + category;

        String reason = "smart_alert_feedback_did_not_help";

        // Recipient is passed as null. The last argument tells the view whether onStop had already
        // queued the automatic job before a category was picked.
        view.showFeedbackSubmitted(feedbackTitle,
                body,
                null,
                reason,
                feedbackJobScheduled);
    }

    public void onStop() {
        if (feedbackSent || feedbackJobScheduled) {
            return;
        }
        // The flag is set before scheduling, so repeated onStop calls queue the job only once.
        feedbackJobScheduled = true;
        String title = "HighLevelCategoriesReport";
        StringBuilder builder = new StringBuilder();
        // The description becomes "Auto-sent via HighLevelCategories", a newline, then
        // feedbackBody.
        builder.append("Auto-sent via HighLevelCategories");
        builder.append("\n");
        builder.append(feedbackBody);
        String description = builder.toString();
        JobBuilder jobBuilder = FeedbackJob.newJobBuilder(title, description);
        jobManager.scheduleJob(jobBuilder);
    }

    public void setSmartAlertIdentifier(String smartAlertIdentifier) {
        this.smartAlertIdentifier = smartAlertIdentifier;
    }
}
