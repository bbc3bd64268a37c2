/*
 * Creates GdprSignUpPresenter in two steps. The constructor receives a logger from
 * analyticsLoggerProvider, and then membersInjector fills any members that are set after
 * construction. Every get() returns a new presenter.
 */
package com.garnoto.tile.gdpr.signup;

import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSignUpPresenter_Factory implements Factory<GdprSignUpPresenter> {
  private final MembersInjector<GdprSignUpPresenter> membersInjector;

  private final Provider<GdprAnalyticsLogger> analyticsLoggerProvider;

  public GdprSignUpPresenter_Factory(
      MembersInjector<GdprSignUpPresenter> membersInjector,
      Provider<GdprAnalyticsLogger> analyticsLoggerProvider) {
    this.membersInjector = membersInjector;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public GdprSignUpPresenter get() {
    GdprSignUpPresenter instance = new GdprSignUpPresenter(analyticsLoggerProvider.get());
    // Member injection needs the finished instance, so it must follow construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GdprSignUpPresenter> create(
      MembersInjector<GdprSignUpPresenter> membersInjector,
      Provider<GdprAnalyticsLogger> analyticsLoggerProvider) {
    return new GdprSignUpPresenter_Factory(membersInjector, analyticsLoggerProvider);
  }
}
