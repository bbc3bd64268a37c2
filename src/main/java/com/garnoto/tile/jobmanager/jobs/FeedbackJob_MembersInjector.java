package com.garnoto.tile.jobmanager.jobs;

import com.garnoto.tile.feedback.FeedbackDelegate;

import dagger.MembersInjector;

public final class FeedbackJob_MembersInjector implements MembersInjector<FeedbackJob> {
    /**
     * Writes the field directly, so feedbackDelegate must stay non-private.
     */
    public static void injectFeedbackDelegate(FeedbackJob feedbackJob, FeedbackDelegate feedbackDelegate) {
        feedbackJob.feedbackDelegate = feedbackDelegate;
    }
}
