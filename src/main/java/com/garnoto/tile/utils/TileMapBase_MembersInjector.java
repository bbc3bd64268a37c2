package com.garnoto.tile.utils;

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
 * Dagger member-injection helpers; each only assigns one public field of TileMapBase and returns.
 */
public final class TileMapBase_MembersInjector implements MembersInjector<TileMapBase> {

  /**
   * Every field stays null until injection runs, which TileMapBase does in its constructor.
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
