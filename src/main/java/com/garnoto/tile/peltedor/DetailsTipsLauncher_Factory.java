/*
 * Builds a DetailsTipsLauncher from ten dependencies held as providers. The constructor and the
 * static create() only record the providers. get() then asks each one in turn, tileIdProvider
 * first and smartAlertsOnByDefaultHelperProvider last, and passes the results by position to the
 * DetailsTipsLauncher constructor. Every get() returns a new launcher, and nothing is cached
 * between calls.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.productcatalog.ProductCatalog;
import java.util.concurrent.Executor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailsTipsLauncher_Factory implements Factory<DetailsTipsLauncher> {
  /**
   * The only String dependency, so its position in the argument list, not its type, is what ties
   * it to the tile id parameter of the launcher.
   */
  private final Provider<String> tileIdProvider;
  private final Provider<Handler> uiHandlerProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<PelteDorSharedPrefs> preferencesProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<Executor> workExecutorProvider;
  private final Provider<TileClock> tileClockProvider;
  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
  /**
   * Has the same type as the dependency DetailsOptionsPresenterFactory_Factory takes, so one
   * SmartAlertsUIHelper provider can feed both factories when they are wired together.
   */
  private final Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider;
  private final Provider<SmartAlertsOnByDefaultHelper> smartAlertsOnByDefaultHelperProvider;

  /**
   * No argument is null-checked, so a null provider surfaces only when get() calls it.
   */
  public DetailsTipsLauncher_Factory(Provider<String> tileIdProvider, Provider<Handler> uiHandlerProvider, Provider<NodeCache> nodeCacheProvider, Provider<PelteDorSharedPrefs> preferencesProvider, Provider<ProductCatalog> productCatalogProvider, Provider<Executor> workExecutorProvider, Provider<TileClock> tileClockProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider, Provider<SmartAlertsOnByDefaultHelper> smartAlertsOnByDefaultHelperProvider) {
    this.tileIdProvider = tileIdProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.tileClockProvider = tileClockProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.smartAlertsUIHelperProvider = smartAlertsUIHelperProvider;
    this.smartAlertsOnByDefaultHelperProvider = smartAlertsOnByDefaultHelperProvider;
  }

  /**
   * Provider calls run left to right in argument order, once each per invocation, and any null a
   * provider returns reaches the launcher unchanged.
   */
  @Override
  public DetailsTipsLauncher get() {
    return new DetailsTipsLauncher(tileIdProvider.get(), uiHandlerProvider.get(), nodeCacheProvider.get(), preferencesProvider.get(), productCatalogProvider.get(), workExecutorProvider.get(), tileClockProvider.get(), subscriptionDelegateProvider.get(), smartAlertsUIHelperProvider.get(), smartAlertsOnByDefaultHelperProvider.get());
  }

  /**
   * Same as calling the constructor with the providers in the same order; each call returns a
   * distinct factory.
   */
  public static DetailsTipsLauncher_Factory create(Provider<String> tileIdProvider, Provider<Handler> uiHandlerProvider, Provider<NodeCache> nodeCacheProvider, Provider<PelteDorSharedPrefs> preferencesProvider, Provider<ProductCatalog> productCatalogProvider, Provider<Executor> workExecutorProvider, Provider<TileClock> tileClockProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<SmartAlertsUIHelper> smartAlertsUIHelperProvider, Provider<SmartAlertsOnByDefaultHelper> smartAlertsOnByDefaultHelperProvider) {
    return new DetailsTipsLauncher_Factory(tileIdProvider, uiHandlerProvider, nodeCacheProvider, preferencesProvider, productCatalogProvider, workExecutorProvider, tileClockProvider, subscriptionDelegateProvider, smartAlertsUIHelperProvider, smartAlertsOnByDefaultHelperProvider);
  }
}
