package com.garnoto.tile.jobmanager.jobs;

import android.os.Bundle;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.feedback.FeedbackDelegate;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobParams;
import com.garnoto.tile.jobmanager.TileJobResult;

/**
 * One-off job that sends a feedback report (title and text) through FeedbackDelegate once a
 * network is available. TileJobWorker creates it for the handler tag "FeedbackJob"; the three
 * static builders are the forms its callers use.
 */
public class FeedbackJob implements TileJob {

    private static final String TAG = "FeedbackJob";
    private static final String EXTRA_TITLE = "feedback_title";
    private static final String EXTRA_DESCRIPTION = "feedback_description";

    FeedbackDelegate feedbackDelegate;

    public FeedbackJob() {
        // Built by the worker with no arguments, so the delegate is injected here.
        TileApplication.appComponent().injectFeedbackJob(this);
    }

    @Override
    public TileJobResult run(TileJobParams params) {
        Bundle extras = params.getExtras();
        String title = extras.getString(EXTRA_TITLE, "");
        String description = extras.getString(EXTRA_DESCRIPTION, "");
        feedbackDelegate.sendDiagnostic(title + "\n" + description);
        return TileJobResult.RESULT_SUCCESS;
    }

    public static JobBuilder newJobBuilder(String title, String description) {
        return new JobBuilder()
                .setTag(TAG)
                .setJobName(TAG)
                .setOneOff()
                .requireNetwork()
                .putString(EXTRA_TITLE, title)
                .putString(EXTRA_DESCRIPTION, description);
    }

    public static JobBuilder buildJob(String title, String description) {
        return newJobBuilder(title, description);
    }

    public static JobBuilder createJob(String title, String description) {
        return newJobBuilder(title, description);
    }
}
