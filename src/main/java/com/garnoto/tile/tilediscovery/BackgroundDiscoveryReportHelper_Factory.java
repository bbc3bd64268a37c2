/*
 * A dagger Factory that builds a new BackgroundDiscoveryReportHelper on each get() from thirteen
 * providers, one per constructor parameter and in the same order. Every dependency except
 * TilesDelegate is fetched from its provider when the helper is built; TilesDelegate is wrapped
 * with DoubleCheck.lazy, so it is resolved on first use and then cached inside that helper. The
 * static create method only wraps the providers in a new factory.
 */
package com.garnoto.tile.tilediscovery;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.analytics.health.trackers.ReportHealthTracker;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tilediscovery.api.DiscoveredTilesApi;
import com.garnoto.tile.tilediscovery.job.BackgroundDiscoveryJob;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BackgroundDiscoveryReportHelper_Factory implements Factory<BackgroundDiscoveryReportHelper> {
  /**
   * Each provider is stored as given, and none is called until get().
   */
  private final Provider<Executor> dbExecutorProvider;

  private final Provider<Executor> bgExecutorProvider;

  private final Provider<RuntimeExceptionDao<DiscoveryReport, Integer>> discoveryReportDaoProvider;

  private final Provider<LocationHistoryDelegate> locationHistoryDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<DiscoveredTilesApi> discoveredTilesApiProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider;

  private final Provider<BackgroundDiscoveryJob.Scheduler> schedulerProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<ReportLogger> reportLoggerProvider;

  private final Provider<ReportHealthTracker> reportHealthTrackerProvider;

  /**
   * The parameter order matches the helper's constructor, which get() relies on when it passes
   * values by position.
   */
  public BackgroundDiscoveryReportHelper_Factory(
      Provider<Executor> dbExecutorProvider,
      Provider<Executor> bgExecutorProvider,
      Provider<RuntimeExceptionDao<DiscoveryReport, Integer>> discoveryReportDaoProvider,
      Provider<LocationHistoryDelegate> locationHistoryDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<DiscoveredTilesApi> discoveredTilesApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider,
      Provider<BackgroundDiscoveryJob.Scheduler> schedulerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ReportHealthTracker> reportHealthTrackerProvider) {
    this.dbExecutorProvider = dbExecutorProvider;
    this.bgExecutorProvider = bgExecutorProvider;
    this.discoveryReportDaoProvider = discoveryReportDaoProvider;
    this.locationHistoryDelegateProvider = locationHistoryDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.discoveredTilesApiProvider = discoveredTilesApiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.dateProvider = dateProvider;
    this.locationHistoryFeatureManagerProvider = locationHistoryFeatureManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.reportLoggerProvider = reportLoggerProvider;
    this.reportHealthTrackerProvider = reportHealthTrackerProvider;
  }

  /**
   * Each call builds a fresh helper and asks every eager provider again, so whether those
   * dependencies are shared depends on each provider's own scoping.
   */
  @Override
  public BackgroundDiscoveryReportHelper get() {
    // Values are passed by position, so this list and the helper's constructor must be reordered
    // together; both executors share the type Executor, so swapping them would still compile.
    return new BackgroundDiscoveryReportHelper(
        dbExecutorProvider.get(),
        bgExecutorProvider.get(),
        discoveryReportDaoProvider.get(),
        locationHistoryDelegateProvider.get(),
        DoubleCheck.lazy(tilesDelegateProvider),
        discoveredTilesApiProvider.get(),
        authenticationDelegateProvider.get(),
        dateProvider.get(),
        locationHistoryFeatureManagerProvider.get(),
        schedulerProvider.get(),
        tileEventAnalyticsDelegateProvider.get(),
        reportLoggerProvider.get(),
        reportHealthTrackerProvider.get());
  }

  /**
   * Returns a new factory without calling any provider.
   */
  public static Factory<BackgroundDiscoveryReportHelper> create(
      Provider<Executor> dbExecutorProvider,
      Provider<Executor> bgExecutorProvider,
      Provider<RuntimeExceptionDao<DiscoveryReport, Integer>> discoveryReportDaoProvider,
      Provider<LocationHistoryDelegate> locationHistoryDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<DiscoveredTilesApi> discoveredTilesApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider,
      Provider<BackgroundDiscoveryJob.Scheduler> schedulerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ReportHealthTracker> reportHealthTrackerProvider) {
    return new BackgroundDiscoveryReportHelper_Factory(
        dbExecutorProvider,
        bgExecutorProvider,
        discoveryReportDaoProvider,
        locationHistoryDelegateProvider,
        tilesDelegateProvider,
        discoveredTilesApiProvider,
        authenticationDelegateProvider,
        dateProvider,
        locationHistoryFeatureManagerProvider,
        schedulerProvider,
        tileEventAnalyticsDelegateProvider,
        reportLoggerProvider,
        reportHealthTrackerProvider);
  }
}
