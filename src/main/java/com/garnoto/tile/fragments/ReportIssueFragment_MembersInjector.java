package com.garnoto.tile.fragments;

import com.garnoto.tile.feedback.FeedbackDelegate;

import dagger.MembersInjector;

/**
 * Dagger injector. It assigns the feedback delegate directly and does not check it for null.
 */
public final class ReportIssueFragment_MembersInjector implements MembersInjector<ReportIssueFragment> {
  public static void injectFeedbackDelegate(ReportIssueFragment instance,FeedbackDelegate feedbackDelegate) {
    instance.feedbackDelegate = feedbackDelegate;
  }
}
