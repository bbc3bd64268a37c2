/*
 * Builds EditNodePresenter objects on demand from twenty-two providers, covering the hosting
 * activity, a Context, device and user data sources, purchase and subscription helpers,
 * schedulers, a UI Handler and a work Executor. The constructor or create stores the providers.
 * Each get() then fetches one value from every provider and passes them in a fixed order to the
 * presenter's constructor. The factory keeps no presenter of its own, so callers that need one
 * shared presenter must hold on to the result themselves.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.garnoto.tile.peltedor.PelteDorSharedPrefs;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.utils.android.TileSchedulers;
import com.pelsaza.utils.common.FileUtils;
import java.util.concurrent.Executor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers treat it as a Provider of EditNodePresenter and obtain
 * presenters only through get().
 */
public final class EditNodePresenter_Factory implements Factory<EditNodePresenter> {
  /**
   * FragmentActivity is itself a Context, yet the activity and the context come from separate
   * providers and reach the presenter as separate arguments, so they need not be the same object.
   */
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<FileUtils> fileUtilsProvider;
  /**
   * Typed to the class NodeShareHelperImpl, so whatever feeds this provider must supply that class
   * or a subclass of it.
   */
  private final Provider<NodeShareHelperImpl> nodeShareHelperProvider;
  private final Provider<GroupsApiHelper> groupsApiHelperProvider;
  private final Provider<Handler> uiHandlerProvider;
  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
  private final Provider<TileDeviceDb> tileDeviceDbProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  /**
   * The name says delegate while the supplied type is PersistenceManager; the value is passed to
   * the presenter in this position unchanged.
   */
  private final Provider<PersistenceManager> persistenceDelegateProvider;
  private final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider;
  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
  private final Provider<PurchaseLauncher> purchaseLauncherProvider;
  private final Provider<LirManager> lirManagerProvider;
  private final Provider<LirFeatureManager> lirFeatureManagerProvider;
  private final Provider<TileSchedulers> tileSchedulersProvider;
  private final Provider<NodeRepository> nodeRepositoryProvider;
  private final Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider;
  private final Provider<Executor> workExecutorProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * presenter's dependencies.
   */
  public EditNodePresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<Context> contextProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<FileUtils> fileUtilsProvider, Provider<NodeShareHelperImpl> nodeShareHelperProvider, Provider<GroupsApiHelper> groupsApiHelperProvider, Provider<Handler> uiHandlerProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<TileDeviceDb> tileDeviceDbProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PersistenceManager> persistenceDelegateProvider, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<LirManager> lirManagerProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider, Provider<Executor> workExecutorProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.groupsApiHelperProvider = groupsApiHelperProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.trueWirelessAssemblyHelperProvider = trueWirelessAssemblyHelperProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
    this.lirManagerProvider = lirManagerProvider;
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.pelteDorSharedPrefsProvider = pelteDorSharedPrefsProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  @Override
  public EditNodePresenter get() {
    // Every call runs new, so two calls return two distinct presenters. Each call also pulls a
    // fresh value from all twenty-two providers at that moment. The arguments are positional and
    // must stay in the presenter constructor's parameter order. If any get() throws, no presenter
    // is built and the values already fetched in this call are dropped.
    return new EditNodePresenter(activityProvider.get(), contextProvider.get(), productCatalogProvider.get(), tileEventAnalyticsDelegateProvider.get(), tilesDelegateProvider.get(), fileUtilsProvider.get(), nodeShareHelperProvider.get(), groupsApiHelperProvider.get(), uiHandlerProvider.get(), debugOptionsFeatureManagerProvider.get(), tileDeviceDbProvider.get(), authenticationDelegateProvider.get(), persistenceDelegateProvider.get(), trueWirelessAssemblyHelperProvider.get(), subscriptionDelegateProvider.get(), purchaseLauncherProvider.get(), lirManagerProvider.get(), lirFeatureManagerProvider.get(), tileSchedulersProvider.get(), nodeRepositoryProvider.get(), pelteDorSharedPrefsProvider.get(), workExecutorProvider.get());
  }

  /**
   * Static entry point returning a new factory around the same providers; it creates no presenter.
   */
  public static EditNodePresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<Context> contextProvider, Provider<ProductCatalog> productCatalogProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<FileUtils> fileUtilsProvider, Provider<NodeShareHelperImpl> nodeShareHelperProvider, Provider<GroupsApiHelper> groupsApiHelperProvider, Provider<Handler> uiHandlerProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<TileDeviceDb> tileDeviceDbProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PersistenceManager> persistenceDelegateProvider, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<LirManager> lirManagerProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider, Provider<Executor> workExecutorProvider) {
    return new EditNodePresenter_Factory(activityProvider, contextProvider, productCatalogProvider, tileEventAnalyticsDelegateProvider, tilesDelegateProvider, fileUtilsProvider, nodeShareHelperProvider, groupsApiHelperProvider, uiHandlerProvider, debugOptionsFeatureManagerProvider, tileDeviceDbProvider, authenticationDelegateProvider, persistenceDelegateProvider, trueWirelessAssemblyHelperProvider, subscriptionDelegateProvider, purchaseLauncherProvider, lirManagerProvider, lirFeatureManagerProvider, tileSchedulersProvider, nodeRepositoryProvider, pelteDorSharedPrefsProvider, workExecutorProvider);
  }
}
