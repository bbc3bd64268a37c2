/*
 * Assigns an analytics delegate into an AnalyticsJob from a provider; injectMembers casts any
 * object to AnalyticsJob and forwards to injectJob.
 */
package com.garnoto.tile.jobmanager.jobs;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsJob_MembersInjector implements MembersInjector {
  private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

  public AnalyticsJob_MembersInjector(
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
    this.analyticsDelegateProvider = analyticsDelegateProvider;
  }

  public static MembersInjector<AnalyticsJob> create(
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
    return new AnalyticsJob_MembersInjector(analyticsDelegateProvider);}

  @Override
  public void injectMembers(Object instance) {
    // A non-AnalyticsJob argument fails here with a ClassCastException, while a null passes the
    // cast and is rejected by injectJob.
    injectJob((AnalyticsJob) instance);
  }

  public void injectJob(AnalyticsJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether jobs share a delegate depends on the provider.
    instance.analyticsDelegate = analyticsDelegateProvider.get();
  }
}
