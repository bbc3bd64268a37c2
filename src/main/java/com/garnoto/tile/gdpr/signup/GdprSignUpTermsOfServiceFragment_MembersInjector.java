/*
 * Fills the injected fields of GdprSignUpTermsOfServiceFragment from four stored providers.
 * Nothing is fetched until injectMembers runs, which rejects a null target and hands the
 * synchronous handler provider to BaseFragment_MembersInjector for the inherited member. It then
 * assigns presenter, analyticsLogger and gdprManager with one get() each. The fragment's onCreate
 * triggers this, and the fragment relies on these fields being set before it logs or builds its
 * view.
 */
package com.garnoto.tile.gdpr.signup;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.gdpr.GdprManager;
import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprSignUpTermsOfServiceFragment_MembersInjector implements MembersInjector<GdprSignUpTermsOfServiceFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<GdprSignUpPresenter> presenterProvider;

  private final Provider<GdprAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GdprManager> gdprManagerProvider;

  public GdprSignUpTermsOfServiceFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<GdprSignUpPresenter> presenterProvider,
      Provider<GdprAnalyticsLogger> analyticsLoggerProvider,
      Provider<GdprManager> gdprManagerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.gdprManagerProvider = gdprManagerProvider;
  }

  public static MembersInjector<GdprSignUpTermsOfServiceFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<GdprSignUpPresenter> presenterProvider,
      Provider<GdprAnalyticsLogger> analyticsLoggerProvider,
      Provider<GdprManager> gdprManagerProvider) {
    return new GdprSignUpTermsOfServiceFragment_MembersInjector(synchronousHandlerProvider, presenterProvider, analyticsLoggerProvider, gdprManagerProvider);
  }

  @Override
  public void injectMembers(GdprSignUpTermsOfServiceFragment instance) {
    // A null target fails immediately, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass member goes first, ahead of the three fragment fields.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    instance.presenter = presenterProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
    instance.gdprManager = gdprManagerProvider.get();
  }
}
