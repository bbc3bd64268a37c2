/*
 * Dagger members injector that sets the three injected fields of BackgroundDiscoveryJob from
 * providers. It writes the fields directly, so they must stay visible to this package.
 */
package com.garnoto.tile.tilediscovery.job;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.discoveredtile.DiscoveredTileData;
import com.garnoto.tile.tilediscovery.DiscoveryReport;
import com.garnoto.tile.tilediscovery.api.DiscoveredTilesApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundDiscoveryJob_MembersInjector
    implements MembersInjector<BackgroundDiscoveryJob> {
  private final Provider<DiscoveredTilesApi> discoveredTilesApiProvider;

  private final Provider<DiscoveredTileData> discoveredTileDataProvider;

  private final Provider<RuntimeExceptionDao<DiscoveryReport, Integer>>
      discoveryReportDaoProvider;

  /**
   * Stores the providers; none is asked for a value until injectMembers runs.
   */
  public BackgroundDiscoveryJob_MembersInjector(
      Provider<DiscoveredTilesApi> discoveredTilesApiProvider,
      Provider<DiscoveredTileData> discoveredTileDataProvider,
      Provider<RuntimeExceptionDao<DiscoveryReport, Integer>> discoveryReportDaoProvider) {
    this.discoveredTilesApiProvider = discoveredTilesApiProvider;
    this.discoveredTileDataProvider = discoveredTileDataProvider;
    this.discoveryReportDaoProvider = discoveryReportDaoProvider;
  }

  /**
   * Static entry point that wraps the three providers in a new injector.
   */
  public static MembersInjector<BackgroundDiscoveryJob> create(
      Provider<DiscoveredTilesApi> discoveredTilesApiProvider,
      Provider<DiscoveredTileData> discoveredTileDataProvider,
      Provider<RuntimeExceptionDao<DiscoveryReport, Integer>> discoveryReportDaoProvider) {
    return new BackgroundDiscoveryJob_MembersInjector(
        discoveredTilesApiProvider, discoveredTileDataProvider, discoveryReportDaoProvider);
  }

  @Override
  public void injectMembers(BackgroundDiscoveryJob instance) {
    // A null target fails with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again, so whether instances are shared depends on the
    // providers.
    instance.discoveredTilesApi = discoveredTilesApiProvider.get();
    instance.discoveredTileData = discoveredTileDataProvider.get();
    instance.discoveryReportDao = discoveryReportDaoProvider.get();
  }
}
