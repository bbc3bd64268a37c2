/*
 * Builds TileCardPresenter objects for Dagger by holding one javax.inject Provider per presenter
 * dependency. The constructor only stores the 29 providers and resolves none of them. get() pulls
 * one value from each provider and passes them to the static newInstance, which calls the
 * TileCardPresenter constructor. newInstance can also be called directly with dependencies that
 * are already built, skipping the providers. The fields, the constructor parameters, the arguments
 * in get() and the parameters of newInstance line up one to one in the same order, so adding or
 * removing a dependency means editing all four together.
 */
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
import javax.inject.Provider;

import java.util.concurrent.Executor;

/**
 * The only state is the final set of providers, so one factory can be asked for presenters any
 * number of times. Each get() call ends in a fresh `new TileCardPresenter`.
 */
public final class TileCardPresenter_Factory implements Factory<TileCardPresenter> {
  /**
   * Supplies the Android Context. It is held as a Provider rather than a Context so the lookup is
   * deferred until each get() call.
   */
  private final Provider<Context> contextProvider;
  /**
   * Supplies the card model. get() asks it once per presenter, so whether two presenters share one
   * model depends on how this provider is bound, not on this class.
   */
  private final Provider<TileCardModel> modelProvider;
  private final Provider<TileEventManager> tileEventManagerProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<TileRingDelegate> tileRingDelegateProvider;
  private final Provider<DateProvider> dateProviderProvider;
  private final Provider<GeocoderDelegate> geocoderDelegateProvider;
  private final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;
  private final Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<ProductCatalogListeners> productCatalogListenersProvider;
  private final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;
  /**
   * Supplies the Handler that reaches the presenter as mainHandler. This class only passes it
   * through and never posts to it.
   */
  private final Provider<Handler> mainHandlerProvider;
  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;
  private final Provider<TileLocationRepository> tileLocationRepositoryProvider;
  private final Provider<NodeShareHelper> nodeShareHelperProvider;
  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
  private final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;
  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
  private final Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider;
  private final Provider<NodeHelper> nodeHelperProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  /**
   * Supplies the Executor that reaches the presenter as bleExecutor. Like every other provider
   * here, it is consulted only inside get().
   */
  private final Provider<Executor> bleExecutorProvider;
  private final Provider<LirManager> lirManagerProvider;
  /**
   * Supplies the TileSchedulers instance given to the presenter as schedulers. As with the other
   * fields, its value is fetched again on each get() call, not cached here.
   */
  private final Provider<TileSchedulers> schedulersProvider;
  private final Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider;
  private final Provider<TrueWirelessOptimizationsFeatureManager> trueWirelessOptimizationsFeatureManagerProvider;

  /**
   * Stores every provider without calling get() on any of them, so building the factory is cheap
   * and cannot fail because a dependency is not ready yet. No null checks are made. A null
   * provider surfaces only later, as a NullPointerException inside get().
   */
  public TileCardPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<TileCardModel> modelProvider,
      Provider<TileEventManager> tileEventManagerProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileRingDelegate> tileRingDelegateProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<LeftBehindHeimdall> leftBehindHeimdallProvider,
      Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<NodeIconHelper> nodeIconHelperProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<ProductCatalogListeners> productCatalogListenersProvider,
      Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<ReplacementsLauncher> replacementsLauncherProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider,
      Provider<NodeHelper> nodeHelperProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<Executor> bleExecutorProvider,
      Provider<LirManager> lirManagerProvider,
      Provider<TileSchedulers> schedulersProvider,
      Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider,
      Provider<TrueWirelessOptimizationsFeatureManager> trueWirelessOptimizationsFeatureManagerProvider) {
    // Each parameter is kept in the field of the same name. Because the fields are final, the
    // factory's set of providers cannot change after construction.
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.tileEventManagerProvider = tileEventManagerProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tileRingDelegateProvider = tileRingDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.updatingTileSongDelegateProvider = updatingTileSongDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.productCatalogListenersProvider = productCatalogListenersProvider;
    this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.bleConnectionConfigurationFeatureManagerProvider = bleConnectionConfigurationFeatureManagerProvider;
    this.nodeHelperProvider = nodeHelperProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.bleExecutorProvider = bleExecutorProvider;
    this.lirManagerProvider = lirManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.userTileConnectionPolicyProvider = userTileConnectionPolicyProvider;
    this.trueWirelessOptimizationsFeatureManagerProvider = trueWirelessOptimizationsFeatureManagerProvider;
  }

  /**
   * Implements Dagger's Factory contract, so Dagger can call this wherever a TileCardPresenter is
   * injected.
   */
  @Override
  public TileCardPresenter get() {
    // Java evaluates these arguments left to right, so the providers are resolved in declared
    // order, from context through the feature manager. If one provider throws, the later ones are
    // never called and no presenter is built. Whether each call returns a new or a shared
    // dependency is decided by that provider's binding.
    return newInstance(contextProvider.get(), modelProvider.get(), tileEventManagerProvider.get(), tilesDelegateProvider.get(), tileRingDelegateProvider.get(), dateProviderProvider.get(), geocoderDelegateProvider.get(), leftBehindHeimdallProvider.get(), updatingTileSongDelegateProvider.get(), tileEventAnalyticsDelegateProvider.get(), nodeIconHelperProvider.get(), persistenceDelegateProvider.get(), productCatalogListenersProvider.get(), leftBehindEligibleTileProviderProvider.get(), mainHandlerProvider.get(), shareLaunchHelperProvider.get(), tileLocationRepositoryProvider.get(), nodeShareHelperProvider.get(), replacementsLauncherProvider.get(), connectionLogicFeatureManagerProvider.get(), appStateTrackerDelegateProvider.get(), bleConnectionConfigurationFeatureManagerProvider.get(), nodeHelperProvider.get(), nodeCacheProvider.get(), bleExecutorProvider.get(), lirManagerProvider.get(), schedulersProvider.get(), userTileConnectionPolicyProvider.get(), trueWirelessOptimizationsFeatureManagerProvider.get());
  }

  /**
   * Static entry point that takes dependencies which are already resolved; get() delegates here
   * after resolving its providers. The arguments are positional and must follow the
   * TileCardPresenter constructor's parameter order.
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
    // Hands every argument straight to the TileCardPresenter constructor with no checks or
    // defaults, so any null passed in reaches the presenter unchanged.
    return new TileCardPresenter(context, model, tileEventManager, tilesDelegate, tileRingDelegate, dateProvider, geocoderDelegate, leftBehindHeimdall, updatingTileSongDelegate, tileEventAnalyticsDelegate, nodeIconHelper, persistenceDelegate, productCatalogListeners, leftBehindEligibleTileProvider, mainHandler, shareLaunchHelper, tileLocationRepository, nodeShareHelper, replacementsLauncher, connectionLogicFeatureManager, appStateTrackerDelegate, bleConnectionConfigurationFeatureManager, nodeHelper, nodeCache, bleExecutor, lirManager, schedulers, userTileConnectionPolicy, trueWirelessOptimizationsFeatureManager);
  }
}
