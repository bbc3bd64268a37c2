package com.garnoto.tile.smartviews;

import javax.inject.Provider;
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
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeShareHelper> nodeShareHelperProvider;
  private final Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<GiftBannerFeatureManager> giftBannerFeatureManagerProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<DateProvider> dateProviderProvider;
  private final Provider<AccountDelegate> accountDelegateProvider;

  public TilesBannerSmartView_MembersInjector(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<GiftBannerFeatureManager> giftBannerFeatureManagerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<AccountDelegate> accountDelegateProvider) {
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.tilesRenewalDelegateProvider = tilesRenewalDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.giftBannerFeatureManagerProvider = giftBannerFeatureManagerProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.accountDelegateProvider = accountDelegateProvider;
  }

  public static MembersInjector<TilesBannerSmartView> create(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<GiftBannerFeatureManager> giftBannerFeatureManagerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<AccountDelegate> accountDelegateProvider) {
    return new TilesBannerSmartView_MembersInjector(persistenceDelegateProvider, nodeCacheProvider, nodeShareHelperProvider, tilesRenewalDelegateProvider, tilesDelegateProvider, giftBannerFeatureManagerProvider, tileEventAnalyticsDelegateProvider, dateProviderProvider, accountDelegateProvider);
  }

  @Override
  public void injectMembers(TilesBannerSmartView instance) {
    injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectNodeShareHelper(instance, nodeShareHelperProvider.get());
    injectTilesRenewalDelegate(instance, tilesRenewalDelegateProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectGiftBannerFeatureManager(instance, giftBannerFeatureManagerProvider.get());
    injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
    injectAccountDelegate(instance, accountDelegateProvider.get());
  }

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
