package com.garnoto.tile.smartviews;

import com.garnoto.tile.featureflags.GiftBannerFeatureManager;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Dagger injector for TilesBannerSmartView. Each method writes one field directly, so those fields
 * must stay non-private and non-final. No value is checked, and a null provider leaves its field
 * null.
 */
public final class TilesBannerSmartView_MembersInjector implements MembersInjector<TilesBannerSmartView> {
  public static void injectPersistenceDelegate(TilesBannerSmartView instance,
      PersistenceDelegate persistenceDelegate) {
    instance.persistenceDelegate = persistenceDelegate;
  }

  public static void injectNodeCache(TilesBannerSmartView instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectNodeShareHelper(TilesBannerSmartView instance,
      NodeShareHelper nodeShareHelper) {
    instance.nodeShareHelper = nodeShareHelper;
  }

  public static void injectTilesRenewalDelegate(TilesBannerSmartView instance,
      TilesRenewalDelegate tilesRenewalDelegate) {
    instance.tilesRenewalDelegate = tilesRenewalDelegate;
  }

  public static void injectTilesDelegate(TilesBannerSmartView instance, TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectGiftBannerFeatureManager(TilesBannerSmartView instance,
      GiftBannerFeatureManager giftBannerFeatureManager) {
    instance.giftBannerFeatureManager = giftBannerFeatureManager;
  }

  public static void injectTileEventAnalyticsDelegate(TilesBannerSmartView instance,
      TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
  }

  public static void injectDateProvider(TilesBannerSmartView instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectAccountDelegate(TilesBannerSmartView instance,
      AccountDelegate accountDelegate) {
    instance.accountDelegate = accountDelegate;
  }
}
