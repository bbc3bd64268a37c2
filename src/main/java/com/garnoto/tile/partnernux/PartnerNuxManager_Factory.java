/*
 * Builds a new PartnerNuxManager on each get call, fetching the app delegate, feature manager,
 * tiles delegate and BLE client from their providers in constructor order. No members injector
 * runs, so only the constructor arguments are set. The static create wraps the same four providers
 * in a factory without calling any of them.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerNuxManager_Factory
    implements Factory<PartnerNuxManager> {
  private final Provider<TileAppDelegate> tileAppDelegateProvider;

  private final Provider<PartnerNuxFeatureManager> featureManagerProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  public PartnerNuxManager_Factory(
      Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<PartnerNuxFeatureManager> featureManagerProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
  }

  @Override
  public PartnerNuxManager get() {
    // Each get calls every provider once and returns a separate manager. Two managers share a
    // tiles delegate or BLE client only if those providers are scoped that way, and each manager
    // needs its own start and stop.
    return new PartnerNuxManager(
        tileAppDelegateProvider.get(),
        featureManagerProvider.get(),
        tilesDelegateProvider.get(),
        tileBleClientProvider.get());
  }

  public static Factory<PartnerNuxManager> create(
      Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<PartnerNuxFeatureManager> featureManagerProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
    return new PartnerNuxManager_Factory(
        tileAppDelegateProvider,
        featureManagerProvider,
        tilesDelegateProvider,
        tileBleClientProvider);
  }
}
