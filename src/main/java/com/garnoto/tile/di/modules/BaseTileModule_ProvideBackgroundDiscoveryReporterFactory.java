/*
 * Dagger factory that builds a BackgroundDiscoveryReporter by passing eight dependencies, taken
 * from their providers, to BaseTileModule's provider method. Seven are resolved at each get()
 * call. The tiles delegate is instead wrapped with DoubleCheck.lazy, so it is fetched only when
 * the reporter first asks for it and is then reused for that reporter. A null result from the
 * module throws a NullPointerException with a fixed message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.tilediscovery.BackgroundDiscoveryReporter;
import com.garnoto.tile.tilediscovery.DiscoveryReportDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideBackgroundDiscoveryReporterFactory implements Factory<BackgroundDiscoveryReporter> {
  private final BaseTileModule baseTileModule;

  private final Provider<DiscoveryReportDelegate> discoveryReportDelegateProvider;

  private final Provider<LocationHistoryDelegate> locationHistoryDelegateProvider;

  /**
   * Not resolved in get(): it is handed over as a Lazy, which waits until the reporter calls get()
   * on it; DoubleCheck keeps the first result, so later calls return that same instance.
   */
  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<TilesApi> tilesApiProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider;

  private final Provider<JobManager> jobManagerProvider;

  /**
   * Each argument is checked with an assert, which runs only when assertions are enabled; the
   * module instance is kept and reused for every get().
   */
  public BaseTileModule_ProvideBackgroundDiscoveryReporterFactory(
      BaseTileModule baseTileModule,
      Provider<DiscoveryReportDelegate> discoveryReportDelegateProvider,
      Provider<LocationHistoryDelegate> locationHistoryDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider,
      Provider<JobManager> jobManagerProvider) {
    assert baseTileModule != null;
    this.baseTileModule = baseTileModule;
    assert discoveryReportDelegateProvider != null;
    this.discoveryReportDelegateProvider = discoveryReportDelegateProvider;
    assert locationHistoryDelegateProvider != null;
    this.locationHistoryDelegateProvider = locationHistoryDelegateProvider;
    assert tilesDelegateProvider != null;
    this.tilesDelegateProvider = tilesDelegateProvider;
    assert tilesApiProvider != null;
    this.tilesApiProvider = tilesApiProvider;
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert locationHistoryFeatureManagerProvider != null;
    this.locationHistoryFeatureManagerProvider = locationHistoryFeatureManagerProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  /**
   * Each call produces a separate reporter and a separate Lazy wrapper; the providers are resolved
   * left to right in argument order, so the discovery report delegate comes first and the job
   * manager last.
   */
  @Override
  public BackgroundDiscoveryReporter get() {
    return Preconditions.checkNotNull(
        baseTileModule.provideBackgroundDiscoveryReporter(discoveryReportDelegateProvider.get(), locationHistoryDelegateProvider.get(), DoubleCheck.lazy(tilesDelegateProvider), tilesApiProvider.get(), authenticationDelegateProvider.get(), dateProvider.get(), locationHistoryFeatureManagerProvider.get(), jobManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the module and providers; nothing is resolved until get()
   * is called.
   */
  public static Factory<BackgroundDiscoveryReporter> create(
      BaseTileModule baseTileModule,
      Provider<DiscoveryReportDelegate> discoveryReportDelegateProvider,
      Provider<LocationHistoryDelegate> locationHistoryDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider,
      Provider<JobManager> jobManagerProvider) {
    return new BaseTileModule_ProvideBackgroundDiscoveryReporterFactory(baseTileModule, discoveryReportDelegateProvider, locationHistoryDelegateProvider, tilesDelegateProvider, tilesApiProvider, authenticationDelegateProvider, dateProvider, locationHistoryFeatureManagerProvider, jobManagerProvider);
  }
}
