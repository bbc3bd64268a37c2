/*
 * Fills the ten dependency fields of a TilesBannerSmartView. The constructor, or create, keeps one
 * provider per dependency. injectMembers then asks each provider for a value and hands it to a
 * matching static inject method, which writes one field of the view. Nothing is checked or cached
 * here: every injection fetches values from the providers again and overwrites what the fields
 * held.
 */
package com.garnoto.tile.smartviews;

import javax.inject.Provider;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.core.time.DateProvider;
import com.garnoto.tile.nux.activation.NuxLauncher;
import com.pelsaza.android.time.TileClock;

import dagger.MembersInjector;

public final class TilesBannerSmartView_MembersInjector implements MembersInjector<TilesBannerSmartView> {
  /**
   * One provider per field of the view, in the same order as the constructor parameters and the
   * inject calls; none is replaced after construction.
   */
  private final Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<AccountDelegate> accountDelegateProvider;
  private final Provider<DateProvider> dateProviderProvider;
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<NodeShareHelper> nodeShareHelperProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<TileClock> tileClockProvider;
  private final Provider<NuxLauncher> nuxLauncherProvider;

  /**
   * All ten parameter types differ, so a swapped argument fails to compile. A null provider is
   * stored as given and only fails, with a NullPointerException, when injectMembers calls get on
   * it.
   */
  public TilesBannerSmartView_MembersInjector(Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<NodeCache> nodeCacheProvider, Provider<TileClock> tileClockProvider, Provider<NuxLauncher> nuxLauncherProvider) {
    this.tilesRenewalDelegateProvider = tilesRenewalDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.accountDelegateProvider = accountDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileClockProvider = tileClockProvider;
    this.nuxLauncherProvider = nuxLauncherProvider;
  }

  /**
   * Does exactly what the constructor does and returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<TilesBannerSmartView> create(Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<NodeCache> nodeCacheProvider, Provider<TileClock> tileClockProvider, Provider<NuxLauncher> nuxLauncherProvider) {
    return new TilesBannerSmartView_MembersInjector(tilesRenewalDelegateProvider, tilesDelegateProvider, accountDelegateProvider, dateProviderProvider, persistenceDelegateProvider, tileEventAnalyticsDelegateProvider, nodeShareHelperProvider, nodeCacheProvider, tileClockProvider, nuxLauncherProvider);
  }

  /**
   * Fields are written one by one in declaration order. If a provider's get throws, the fields
   * before it keep their new values and the rest keep their old ones. Calling this again on the
   * same view fetches new values and overwrites all ten.
   */
  @Override
  public void injectMembers(TilesBannerSmartView instance) {
    injectTilesRenewalDelegate(instance, tilesRenewalDelegateProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectAccountDelegate(instance, accountDelegateProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
    injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
    injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
    injectNodeShareHelper(instance, nodeShareHelperProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectTileClock(instance, tileClockProvider.get());
    injectNuxLauncher(instance, nuxLauncherProvider.get());
  }

  /**
   * Each static inject method below is a single assignment to a field of the view, which sits in
   * the same package. It accepts null and replaces whatever the field held.
   */
  public static void injectTilesRenewalDelegate(TilesBannerSmartView instance, TilesRenewalDelegate tilesRenewalDelegate) {
    instance.tilesRenewalDelegate = tilesRenewalDelegate;
  }

  public static void injectTilesDelegate(TilesBannerSmartView instance, TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectAccountDelegate(TilesBannerSmartView instance, AccountDelegate accountDelegate) {
    instance.accountDelegate = accountDelegate;
  }

  public static void injectDateProvider(TilesBannerSmartView instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectPersistenceDelegate(TilesBannerSmartView instance, PersistenceDelegate persistenceDelegate) {
    instance.persistenceDelegate = persistenceDelegate;
  }

  public static void injectTileEventAnalyticsDelegate(TilesBannerSmartView instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
  }

  public static void injectNodeShareHelper(TilesBannerSmartView instance, NodeShareHelper nodeShareHelper) {
    instance.nodeShareHelper = nodeShareHelper;
  }

  /**
   * Writes the view's nodeCache field; the map view's injector puts its NodeCache into a field
   * named nodeCache2 instead.
   */
  public static void injectNodeCache(TilesBannerSmartView instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectTileClock(TilesBannerSmartView instance, TileClock tileClock) {
    instance.tileClock = tileClock;
  }

  public static void injectNuxLauncher(TilesBannerSmartView instance, NuxLauncher nuxLauncher) {
    instance.nuxLauncher = nuxLauncher;
  }
}
