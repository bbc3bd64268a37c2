/*
 * Fills ReportIssueFragment's feedback field for Dagger by fetching a FeedbackDelegate from the
 * stored provider during injectMembers.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.feedback.FeedbackDelegate;

import dagger.MembersInjector;

public final class ReportIssueFragment_MembersInjector implements MembersInjector<ReportIssueFragment> {
  private final Provider<FeedbackDelegate> feedbackDelegateProvider;

  public ReportIssueFragment_MembersInjector(Provider<FeedbackDelegate> feedbackDelegateProvider) {
    this.feedbackDelegateProvider = feedbackDelegateProvider;
  }

  public static MembersInjector<ReportIssueFragment> create(Provider<FeedbackDelegate> feedbackDelegateProvider) {
    return new ReportIssueFragment_MembersInjector(feedbackDelegateProvider);
  }

  @Override
  public void injectMembers(ReportIssueFragment instance) {
    injectFeedbackDelegate(instance, feedbackDelegateProvider.get());
  }

  /**
   * The value goes into the fragment's feedbackManager field, not a field named after this setter,
   * so search for feedbackManager when tracing where it is used.
   */
  public static void injectFeedbackDelegate(ReportIssueFragment instance,FeedbackDelegate feedbackDelegate) {
    instance.feedbackManager = feedbackDelegate;
  }
}
