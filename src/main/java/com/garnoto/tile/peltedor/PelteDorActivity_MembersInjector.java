/*
 * Fills fifteen fields of a PelteDorActivity from fifteen Providers captured at construction. They
 * are five launchers, an Android Handler, a NodeCache, TilesListeners, an AppRaterV2Manager, a
 * TileLocationRepository, a ShareLaunchHelper, a BehaviorSubject<Tile>, web checkout and URL
 * helpers, and an ObjectDetailsActivityPresenter. injectMembers fetches one value per provider per
 * call, in declaration order, and hands each to a static setter that can also replace a single
 * field. Neither the constructor nor create calls any provider, so building the injector creates
 * none of these objects.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;
import com.garnoto.tile.apprater.AppRaterV2Manager;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.lir.LirLauncher;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.ar.TileFindLauncher;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.web.TileWebUrlProvider;
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager;
import io.reactivex.subjects.BehaviorSubject;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PelteDorActivity_MembersInjector implements MembersInjector<PelteDorActivity> {
  private final Provider<SupportLauncher> supportLauncherProvider;
  private final Provider<LirLauncher> lirLauncherProvider;
  private final Provider<Handler> uiHandlerProvider;
  /**
   * The NodeCache is named nodeCache2 throughout, in the field, the setter and the target field on
   * the activity. It is the same NodeCache type that DetailsFindFragment's injector supplies, and
   * whether they share one instance depends on the binding.
   */
  private final Provider<NodeCache> nodeCache2Provider;
  private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;
  private final Provider<TilesListeners> tilesListenersProvider;
  private final Provider<TileFindLauncher> tileFindLauncherProvider;
  private final Provider<AppRaterV2Manager> appRaterV2ManagerProvider;
  /**
   * Typed DetailsTipsLauncher, a class from this package, and stored in the activity's
   * tipsLauncher field.
   */
  private final Provider<DetailsTipsLauncher> tipsLauncherProvider;
  private final Provider<TileLocationRepository> tileLocationRepositoryProvider;
  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;
  /**
   * Another BehaviorSubject<Tile>, the same type the banner controller and main fragment receive.
   * A BehaviorSubject replays its latest Tile to new subscribers, so whether these screens see one
   * stream depends on the subject binding's scope.
   */
  private final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
  private final Provider<WebCheckoutFeatureManager> webCheckoutFeatureManagerProvider;
  private final Provider<TileWebUrlProvider> tileWebUrlProviderProvider;
  /**
   * The presenter is an ObjectDetailsActivityPresenter, a type whose name does not follow the
   * activity's, and it is stored in the field presenter.
   */
  private final Provider<ObjectDetailsActivityPresenter> presenterProvider;

  /**
   * Only stores the fifteen providers. Every parameter has a distinct type, so passing two of them
   * in swapped positions fails to compile.
   */
  public PelteDorActivity_MembersInjector(Provider<SupportLauncher> supportLauncherProvider, Provider<LirLauncher> lirLauncherProvider, Provider<Handler> uiHandlerProvider, Provider<NodeCache> nodeCache2Provider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<TilesListeners> tilesListenersProvider, Provider<TileFindLauncher> tileFindLauncherProvider, Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<DetailsTipsLauncher> tipsLauncherProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<ShareLaunchHelper> shareLaunchHelperProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<WebCheckoutFeatureManager> webCheckoutFeatureManagerProvider, Provider<TileWebUrlProvider> tileWebUrlProviderProvider, Provider<ObjectDetailsActivityPresenter> presenterProvider) {
    this.supportLauncherProvider = supportLauncherProvider;
    this.lirLauncherProvider = lirLauncherProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.nodeCache2Provider = nodeCache2Provider;
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.tileFindLauncherProvider = tileFindLauncherProvider;
    this.appRaterV2ManagerProvider = appRaterV2ManagerProvider;
    this.tipsLauncherProvider = tipsLauncherProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
    this.tileSubjectProvider = tileSubjectProvider;
    this.webCheckoutFeatureManagerProvider = webCheckoutFeatureManagerProvider;
    this.tileWebUrlProviderProvider = tileWebUrlProviderProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory with the same parameter order as the constructor, forwarding its arguments
   * unchanged.
   */
  public static MembersInjector<PelteDorActivity> create(Provider<SupportLauncher> supportLauncherProvider, Provider<LirLauncher> lirLauncherProvider, Provider<Handler> uiHandlerProvider, Provider<NodeCache> nodeCache2Provider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<TilesListeners> tilesListenersProvider, Provider<TileFindLauncher> tileFindLauncherProvider, Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<DetailsTipsLauncher> tipsLauncherProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<ShareLaunchHelper> shareLaunchHelperProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<WebCheckoutFeatureManager> webCheckoutFeatureManagerProvider, Provider<TileWebUrlProvider> tileWebUrlProviderProvider, Provider<ObjectDetailsActivityPresenter> presenterProvider) {
    return new PelteDorActivity_MembersInjector(supportLauncherProvider, lirLauncherProvider, uiHandlerProvider, nodeCache2Provider, leftBehindLauncherProvider, tilesListenersProvider, tileFindLauncherProvider, appRaterV2ManagerProvider, tipsLauncherProvider, tileLocationRepositoryProvider, shareLaunchHelperProvider, tileSubjectProvider, webCheckoutFeatureManagerProvider, tileWebUrlProviderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PelteDorActivity instance) {
    // The fetches run top to bottom. If any get() throws, the fields before it already hold new
    // values and the ones after it keep their earlier values, leaving the activity partly
    // injected.
    injectSupportLauncher(instance, supportLauncherProvider.get());
    injectLirLauncher(instance, lirLauncherProvider.get());
    injectUiHandler(instance, uiHandlerProvider.get());
    injectNodeCache2(instance, nodeCache2Provider.get());
    injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
    injectTilesListeners(instance, tilesListenersProvider.get());
    injectTileFindLauncher(instance, tileFindLauncherProvider.get());
    injectAppRaterV2Manager(instance, appRaterV2ManagerProvider.get());
    injectTipsLauncher(instance, tipsLauncherProvider.get());
    injectTileLocationRepository(instance, tileLocationRepositoryProvider.get());
    injectShareLaunchHelper(instance, shareLaunchHelperProvider.get());
    injectTileSubject(instance, tileSubjectProvider.get());
    injectWebCheckoutFeatureManager(instance, webCheckoutFeatureManagerProvider.get());
    injectTileWebUrlProvider(instance, tileWebUrlProviderProvider.get());
    // The presenter is fetched last, after every launcher and helper has been stored. Because each
    // setter only stores a reference, this order changes nothing about the final field values when
    // no provider fails.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSupportLauncher(PelteDorActivity instance, SupportLauncher supportLauncher) {
    // Every static setter here is a plain assignment with no null check. Null is stored as given,
    // and each target field must be visible within this package.
    instance.supportLauncher = supportLauncher;
  }

  public static void injectLirLauncher(PelteDorActivity instance, LirLauncher lirLauncher) {
    instance.lirLauncher = lirLauncher;
  }

  public static void injectUiHandler(PelteDorActivity instance, Handler uiHandler) {
    // Replaces the handler reference only; work already posted to an earlier handler stays with
    // that handler.
    instance.uiHandler = uiHandler;
  }

  public static void injectNodeCache2(PelteDorActivity instance, NodeCache nodeCache2) {
    // Writes nodeCache2, the only field here whose name carries a digit.
    instance.nodeCache2 = nodeCache2;
  }

  public static void injectLeftBehindLauncher(PelteDorActivity instance, LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }

  public static void injectTilesListeners(PelteDorActivity instance, TilesListeners tilesListeners) {
    instance.tilesListeners = tilesListeners;
  }

  public static void injectTileFindLauncher(PelteDorActivity instance, TileFindLauncher tileFindLauncher) {
    instance.tileFindLauncher = tileFindLauncher;
  }

  public static void injectAppRaterV2Manager(PelteDorActivity instance, AppRaterV2Manager appRaterV2Manager) {
    instance.appRaterV2Manager = appRaterV2Manager;
  }

  public static void injectTipsLauncher(PelteDorActivity instance, DetailsTipsLauncher tipsLauncher) {
    // The setter is named after the field, injectTipsLauncher, not after the DetailsTipsLauncher
    // type.
    instance.tipsLauncher = tipsLauncher;
  }

  public static void injectTileLocationRepository(PelteDorActivity instance, TileLocationRepository tileLocationRepository) {
    instance.tileLocationRepository = tileLocationRepository;
  }

  public static void injectShareLaunchHelper(PelteDorActivity instance, ShareLaunchHelper shareLaunchHelper) {
    instance.shareLaunchHelper = shareLaunchHelper;
  }

  public static void injectTileSubject(PelteDorActivity instance, BehaviorSubject<Tile> tileSubject) {
    // Stores the subject reference; nothing is emitted to it or read from it here.
    instance.tileSubject = tileSubject;
  }

  public static void injectWebCheckoutFeatureManager(PelteDorActivity instance, WebCheckoutFeatureManager webCheckoutFeatureManager) {
    instance.webCheckoutFeatureManager = webCheckoutFeatureManager;
  }

  public static void injectTileWebUrlProvider(PelteDorActivity instance, TileWebUrlProvider tileWebUrlProvider) {
    // Stores the TileWebUrlProvider object, the same type that DetailsTipsFragment's injector
    // supplies through its own provider.
    instance.tileWebUrlProvider = tileWebUrlProvider;
  }

  public static void injectPresenter(PelteDorActivity instance, ObjectDetailsActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
