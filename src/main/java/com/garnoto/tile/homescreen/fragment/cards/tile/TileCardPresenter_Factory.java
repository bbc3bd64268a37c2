package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.connect.UserTileConnectionPolicy;
import com.garnoto.tile.featureflags.TrueWirelessOptimizationsFeatureManager;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.productcatalog.ProductCatalogListeners;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tilestate.TileEventManager;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Builds TileCardPresenter from its injected dependencies; the class holds no logic of its own.
 */
public final class TileCardPresenter_Factory implements Factory<TileCardPresenter> {
  /**
   * Every argument is passed through unchanged and in the same order as TileCardPresenter's
   * constructor. Adding or reordering a constructor parameter needs the same change here. Nothing
   * is null-checked, so a null dependency reaches the presenter as is.
   */
  public static TileCardPresenter newInstance(Context context,
      TileCardModel model, TileEventManager tileEventManager, TilesDelegate tilesDelegate,
      TileRingDelegate tileRingDelegate, DateProvider dateProvider,
      GeocoderDelegate geocoderDelegate, LeftBehindHeimdall leftBehindHeimdall,
      UpdatingTileSongDelegate updatingTileSongDelegate,
      TileEventAnalyticsDelegate tileEventAnalyticsDelegate, NodeIconHelper nodeIconHelper,
      PersistenceDelegate persistenceDelegate, ProductCatalogListeners productCatalogListeners,
      LeftBehindEligibleTileProvider leftBehindEligibleTileProvider, Handler mainHandler,
      ShareLaunchHelper shareLaunchHelper, TileLocationRepository tileLocationRepository,
      NodeShareHelper nodeShareHelper, ReplacementsLauncher replacementsLauncher,
      ConnectionLogicFeatureManager connectionLogicFeatureManager,
      AppStateTrackerDelegate appStateTrackerDelegate,
      BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager,
      NodeHelper nodeHelper, NodeCache nodeCache, Executor bleExecutor, LirManager lirManager,
      TileSchedulers schedulers, UserTileConnectionPolicy userTileConnectionPolicy,
      TrueWirelessOptimizationsFeatureManager trueWirelessOptimizationsFeatureManager) {
    // A new presenter is created on every call; no instance is cached or shared between callers.
    return new TileCardPresenter(context, model, tileEventManager, tilesDelegate, tileRingDelegate, dateProvider, geocoderDelegate, leftBehindHeimdall, updatingTileSongDelegate, tileEventAnalyticsDelegate, nodeIconHelper, persistenceDelegate, productCatalogListeners, leftBehindEligibleTileProvider, mainHandler, shareLaunchHelper, tileLocationRepository, nodeShareHelper, replacementsLauncher, connectionLogicFeatureManager, appStateTrackerDelegate, bleConnectionConfigurationFeatureManager, nodeHelper, nodeCache, bleExecutor, lirManager, schedulers, userTileConnectionPolicy, trueWirelessOptimizationsFeatureManager);
  }
}
