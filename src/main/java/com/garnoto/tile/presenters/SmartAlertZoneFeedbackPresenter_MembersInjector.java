/*
 * Fills the four dependency fields of a SmartAlertZoneFeedbackPresenter from providers kept since
 * construction, with create as a static shortcut for the constructor. injectMembers writes
 * context, analyticsDelegate, tileEventAnalyticsDelegate and zoneDelegate straight onto an already
 * built presenter. Those fields must therefore stay non-private and visible from this package.
 */
package com.garnoto.tile.presenters;

import android.content.Context;

import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartAlertZoneFeedbackPresenter_MembersInjector implements MembersInjector<SmartAlertZoneFeedbackPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<ZoneDelegate> zoneDelegateProvider;

  /**
   * The assert lines reject null providers only when the JVM runs with assertions enabled.
   * Otherwise a null provider is stored and fails later with a NullPointerException inside
   * injectMembers.
   */
  public SmartAlertZoneFeedbackPresenter_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsDelegate> analyticsDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<ZoneDelegate> zoneDelegateProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsDelegateProvider != null;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    assert zoneDelegateProvider != null;
    this.zoneDelegateProvider = zoneDelegateProvider;
  }

  public static MembersInjector<SmartAlertZoneFeedbackPresenter> create(Provider<Context> contextProvider, Provider<AnalyticsDelegate> analyticsDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<ZoneDelegate> zoneDelegateProvider) {  
      return new SmartAlertZoneFeedbackPresenter_MembersInjector(contextProvider, analyticsDelegateProvider, tileEventAnalyticsDelegateProvider, zoneDelegateProvider);
  }

  @Override
  public void injectMembers(SmartAlertZoneFeedbackPresenter instance) {  
    // A null presenter fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again, so whether two presenters share one delegate
    // depends on how the provider is scoped, not on this class.
    instance.context = contextProvider.get();
    instance.analyticsDelegate = analyticsDelegateProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    instance.zoneDelegate = zoneDelegateProvider.get();
  }
}
