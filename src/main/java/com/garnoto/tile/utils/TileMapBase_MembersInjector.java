/*
 * Dagger MembersInjector for TileMapBase. It holds one Provider per dependency, and injectMembers
 * pulls a value from each and writes it straight into the matching public field of the view. The
 * static inject methods do the individual writes and can also be called directly. googleMap,
 * noLocationsView and the listener fields are not touched here and must be set by other means.
 */
package com.garnoto.tile.utils;

import javax.inject.Provider;
import com.garnoto.tile.leftbehind.common.LeftHomeWithoutXFeatureManager;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Each provider is asked for a value on every injectMembers call, so whether instances are shared
 * depends on the providers' own scoping.
 */
public final class TileMapBase_MembersInjector implements MembersInjector<TileMapBase> {
  private final Provider<LeftHomeWithoutXFeatureManager> leftHomeFeatureManagerProvider;
  private final Provider<DefaultAssetDelegate> assetDelegateProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<LocationPersistor> locationPersistorProvider;
  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;
  private final Provider<TileLocationRepository> tileLocationRepositoryProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<Executor> executorProvider;

  /**
   * The constructor only stores the eight providers; nothing is resolved until injectMembers runs.
   */
  public TileMapBase_MembersInjector(Provider<LeftHomeWithoutXFeatureManager> leftHomeFeatureManagerProvider, Provider<DefaultAssetDelegate> assetDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<LocationPersistor> locationPersistorProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<NodeCache> nodeCacheProvider, Provider<Executor> executorProvider) {
    this.leftHomeFeatureManagerProvider = leftHomeFeatureManagerProvider;
    this.assetDelegateProvider = assetDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.locationPersistorProvider = locationPersistorProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static entry point that wraps the eight providers into a new injector.
   */
  public static MembersInjector<TileMapBase> create(Provider<LeftHomeWithoutXFeatureManager> leftHomeFeatureManagerProvider, Provider<DefaultAssetDelegate> assetDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<LocationPersistor> locationPersistorProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<NodeCache> nodeCacheProvider, Provider<Executor> executorProvider) {
    return new TileMapBase_MembersInjector(leftHomeFeatureManagerProvider, assetDelegateProvider, tilesDelegateProvider, locationPersistorProvider, trustedPlaceManagerProvider, tileLocationRepositoryProvider, nodeCacheProvider, executorProvider);
  }

  @Override
  public void injectMembers(TileMapBase instance) {
    injectLeftHomeFeatureManager(instance, leftHomeFeatureManagerProvider.get());
    injectAssetDelegate(instance, assetDelegateProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectLocationPersistor(instance, locationPersistorProvider.get());
    injectTrustedPlaceManager(instance, trustedPlaceManagerProvider.get());
    injectTileLocationRepository(instance, tileLocationRepositoryProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Assigns directly to the public field, with no null check on either argument.
   */
  public static void injectLeftHomeFeatureManager(TileMapBase instance,
      LeftHomeWithoutXFeatureManager leftHomeFeatureManager) {
    instance.leftHomeFeatureManager = leftHomeFeatureManager;
  }

  public static void injectAssetDelegate(TileMapBase instance, DefaultAssetDelegate assetDelegate) {
    instance.assetDelegate = assetDelegate;
  }

  public static void injectTilesDelegate(TileMapBase instance, TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectLocationPersistor(TileMapBase instance,
      LocationPersistor locationPersistor) {
    instance.locationPersistor = locationPersistor;
  }

  public static void injectTrustedPlaceManager(TileMapBase instance,
      TrustedPlaceManager trustedPlaceManager) {
    instance.trustedPlaceManager = trustedPlaceManager;
  }

  public static void injectTileLocationRepository(TileMapBase instance,
      TileLocationRepository tileLocationRepository) {
    instance.tileLocationRepository = tileLocationRepository;
  }

  public static void injectNodeCache(TileMapBase instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectExecutor(TileMapBase instance, Executor executor) {
    instance.executor = executor;
  }
}
