/*
 * Fills the injected fields of GdprTermsOfServiceFragment from four providers. The constructor and
 * create only store the providers, and nothing is fetched until injectMembers runs. That method
 * checks the target, passes the synchronous handler provider to BaseFragment_MembersInjector for
 * the inherited member, and then sets presenter, analyticsLogger and gdprManager with one get()
 * each. Those fields are written directly, so they must stay visible to this package.
 */
package com.garnoto.tile.gdpr;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprTermsOfServiceFragment_MembersInjector implements MembersInjector<GdprTermsOfServiceFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<GdprPresenter> presenterProvider;

  private final Provider<GdprAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GdprManager> gdprManagerProvider;

  public GdprTermsOfServiceFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<GdprPresenter> presenterProvider,
      Provider<GdprAnalyticsLogger> analyticsLoggerProvider,
      Provider<GdprManager> gdprManagerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.gdprManagerProvider = gdprManagerProvider;
  }

  public static MembersInjector<GdprTermsOfServiceFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<GdprPresenter> presenterProvider,
      Provider<GdprAnalyticsLogger> analyticsLoggerProvider,
      Provider<GdprManager> gdprManagerProvider) {
    return new GdprTermsOfServiceFragment_MembersInjector(synchronousHandlerProvider, presenterProvider, analyticsLoggerProvider, gdprManagerProvider);
  }

  @Override
  public void injectMembers(GdprTermsOfServiceFragment instance) {
    // A null target fails at once with NullPointerException, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass member is filled first, so it is in place before the three fields declared on
    // the fragment itself.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    instance.presenter = presenterProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
    instance.gdprManager = gdprManagerProvider.get();
  }
}
