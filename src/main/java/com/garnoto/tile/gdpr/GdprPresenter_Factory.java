/*
 * Builds a new GdprPresenter on each get call: four providers supply the constructor arguments,
 * then the members injector fills whatever fields are injected after construction, before the
 * instance is returned.
 */
package com.garnoto.tile.gdpr;

import android.content.Context;

import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprPresenter_Factory implements Factory<GdprPresenter> {
  /**
   * Handles the field injection that GdprPresenter or its base class declares, which the
   * constructor does not cover.
   */
  private final MembersInjector<GdprPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<GdprManager> gdprManagerProvider;

  private final Provider<GdprAnalyticsLogger> analyticsLoggerProvider;

  public GdprPresenter_Factory(MembersInjector<GdprPresenter> membersInjector, Provider<Context> contextProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<GdprManager> gdprManagerProvider, Provider<GdprAnalyticsLogger> analyticsLoggerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.gdprManagerProvider = gdprManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public GdprPresenter get() {
    GdprPresenter instance = new GdprPresenter(contextProvider.get(), authenticationDelegateProvider.get(), gdprManagerProvider.get(), analyticsLoggerProvider.get());
    // Runs after construction, so the constructor's fields are already set; callers receive the
    // instance only after both steps.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the injector first, then the four providers in constructor order.
   */
  public static Factory<GdprPresenter> create(MembersInjector<GdprPresenter> membersInjector, Provider<Context> contextProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<GdprManager> gdprManagerProvider, Provider<GdprAnalyticsLogger> analyticsLoggerProvider) {
    return new GdprPresenter_Factory(membersInjector, contextProvider, authenticationDelegateProvider, gdprManagerProvider, analyticsLoggerProvider);
  }
}
