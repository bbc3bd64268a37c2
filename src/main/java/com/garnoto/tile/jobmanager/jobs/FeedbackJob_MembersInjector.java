/*
 * Injects a FeedbackDelegate into a FeedbackJob. injectMembers checks the target, resolves the
 * provider, then calls the static setter.
 */
package com.garnoto.tile.jobmanager.jobs;

import com.garnoto.tile.feedback.FeedbackDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackJob_MembersInjector implements MembersInjector<FeedbackJob> {
    private final Provider<FeedbackDelegate> feedbackDelegateProvider;

    public FeedbackJob_MembersInjector(Provider<FeedbackDelegate> feedbackDelegateProvider) {
        this.feedbackDelegateProvider = feedbackDelegateProvider;
    }

    public static MembersInjector<FeedbackJob> create(Provider<FeedbackDelegate> feedbackDelegateProvider) {
        return new FeedbackJob_MembersInjector(feedbackDelegateProvider);
    }

    @Override
    public void injectMembers(FeedbackJob instance) {
        // The null check comes before feedbackDelegateProvider.get(), so a null target throws
        // without the provider being asked. The static setter has no such check and fails on the
        // field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectFeedbackDelegate(instance, feedbackDelegateProvider.get());
    }

    public static void injectFeedbackDelegate(FeedbackJob feedbackJob, FeedbackDelegate feedbackDelegate) {
        feedbackJob.feedbackDelegate = feedbackDelegate;
    }
}
