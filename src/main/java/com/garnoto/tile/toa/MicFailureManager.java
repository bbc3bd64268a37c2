/*
 * Reports a MIC failure in three ways: an analytics event, a non-fatal exception logged to
 * Crashlytics with every parameter in its message, and, when the upload feature manager allows it,
 * a scheduled feedback job. The time of the last feedback is kept in the inherited preferences
 * under TIME_FEEDBACK_JOB_SENT. That time and dateProvider go to shouldUpload, which decides
 * whether a new feedback job may be sent.
 */
package com.garnoto.tile.toa;

import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.featureflags.UploadMicFailuresFeatureManager;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.jobs.FeedbackJob;
import com.garnoto.tile.managers.BaseTilePersistManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class MicFailureManager extends BaseTilePersistManager {

    private UploadMicFailuresFeatureManager uploadFeatureManager;

    private final JobManager jobManager;
    private TileEventAnalyticsDelegate analyticsDelegate;
    private DateProvider dateProvider;

    public MicFailureManager(SharedPreferences preferences, JobManager jobManager,
                             TileEventAnalyticsDelegate analyticsDelegate, UploadMicFailuresFeatureManager uploadFeatureManager,
                             DateProvider dateProvider) {
        super(preferences);
        this.jobManager = jobManager;
        this.analyticsDelegate = analyticsDelegate;
        this.uploadFeatureManager = uploadFeatureManager;
        this.dateProvider = dateProvider;
    }

    public void reportMicFailure(String tileUuid, String fw, String model, String payload,
                                 String transactionMic, String expectedMic, int nonceCmd, int nonce_rsp,
                                 ToaTransaction responseTransaction, boolean isBroadcast) {

        // send analytics
        analyticsDelegate.logMicFailure(tileUuid, fw, model, payload,
                transactionMic, expectedMic, nonceCmd, nonce_rsp
        );

        // log exception in Crashlytics for analytics and debugging
        String msg = "tileUuid=" + tileUuid + " fw=" + fw
                + " model=" + model + " payload=" + payload
                + " rspName=" + responseTransaction.getName()
                + " isBroadcast=" + isBroadcast
                + " transactionMic=" + transactionMic
                + " expectedMic=" + expectedMic
                + " nonceCmd=" + nonceCmd
                + " nonceRsp=" + nonce_rsp;
        // The exception is never thrown; it only carries the message into the report.
        // responseTransaction must be non-null, because getName is called on it above.
        Crashlytics.logException(new Exception(msg));

        // send feedback
        if (shouldSendFeedback()) {
            jobManager.scheduleJob(FeedbackJob.createJob("MIC_FAILURE", "Mic Failure Report"));
            // The time is stored only after a job is scheduled, so failures that are not sent as
            // feedback do not move the throttle window.
            saveFeedbackSentTime();
        }
    }

    private boolean shouldSendFeedback() {
        return uploadFeatureManager.shouldUpload(getFeedbackSentTime(), dateProvider);
    }

    private void saveFeedbackSentTime() {
        // commit writes synchronously, so the stored time is in place before the next failure is
        // checked.
        preferences.edit().putLong("TIME_FEEDBACK_JOB_SENT", dateProvider.getCurrentTimeMillis()).commit();
    }

    private long getFeedbackSentTime() {
        // Returns 0 when no feedback was ever sent, and that 0 is what shouldUpload receives for
        // the first failure.
        return preferences.getLong("TIME_FEEDBACK_JOB_SENT", 0);
    }
}
