package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.apprater.AppRaterV2Manager;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.lir.LirLauncher;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Sets every PelteDorActivity dependency by plain field assignment. Each setter writes only its
 * own field, so call order does not matter, and a null argument is stored unchanged.
 */
public final class PelteDorActivity_MembersInjector implements MembersInjector<PelteDorActivity> {
  private final Provider<AppRaterV2Manager> appRaterV2ManagerProvider;
  private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;
  private final Provider<LirLauncher> lirLauncherProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<ObjectDetailsActivityPresenter> objectDetailsActivityPresenterProvider;
  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;
  private final Provider<SupportLauncher> supportLauncherProvider;
  private final Provider<TileLocationRepository> tileLocationRepositoryProvider;
  private final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
  private final Provider<TilesListeners> tilesListenersProvider;
  private final Provider<DetailsTipsLauncher> detailsTipsLauncherProvider;
  private final Provider<Handler> handlerProvider;

  public PelteDorActivity_MembersInjector(Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<LirLauncher> lirLauncherProvider, Provider<NodeCache> nodeCacheProvider, Provider<ObjectDetailsActivityPresenter> objectDetailsActivityPresenterProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<ShareLaunchHelper> shareLaunchHelperProvider, Provider<SupportLauncher> supportLauncherProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<TilesListeners> tilesListenersProvider, Provider<DetailsTipsLauncher> detailsTipsLauncherProvider, Provider<Handler> handlerProvider) {
    this.appRaterV2ManagerProvider = appRaterV2ManagerProvider;
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.lirLauncherProvider = lirLauncherProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.objectDetailsActivityPresenterProvider = objectDetailsActivityPresenterProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
    this.supportLauncherProvider = supportLauncherProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.tileSubjectProvider = tileSubjectProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.detailsTipsLauncherProvider = detailsTipsLauncherProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<PelteDorActivity> create(Provider<AppRaterV2Manager> appRaterV2ManagerProvider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<LirLauncher> lirLauncherProvider, Provider<NodeCache> nodeCacheProvider, Provider<ObjectDetailsActivityPresenter> objectDetailsActivityPresenterProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<ShareLaunchHelper> shareLaunchHelperProvider, Provider<SupportLauncher> supportLauncherProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<TilesListeners> tilesListenersProvider, Provider<DetailsTipsLauncher> detailsTipsLauncherProvider, Provider<Handler> handlerProvider) {
    return new PelteDorActivity_MembersInjector(appRaterV2ManagerProvider, leftBehindLauncherProvider, lirLauncherProvider, nodeCacheProvider, objectDetailsActivityPresenterProvider, replacementsLauncherProvider, shareLaunchHelperProvider, supportLauncherProvider, tileLocationRepositoryProvider, tileSubjectProvider, tilesListenersProvider, detailsTipsLauncherProvider, handlerProvider);
  }

  @Override
  public void injectMembers(PelteDorActivity instance) {
    injectAppRaterV2Manager(instance, appRaterV2ManagerProvider.get());
    injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
    injectLirLauncher(instance, lirLauncherProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectObjectDetailsActivityPresenter(instance, objectDetailsActivityPresenterProvider.get());
    injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    injectShareLaunchHelper(instance, shareLaunchHelperProvider.get());
    injectSupportLauncher(instance, supportLauncherProvider.get());
    injectTileLocationRepository(instance, tileLocationRepositoryProvider.get());
    injectTileSubject(instance, tileSubjectProvider.get());
    injectTilesListeners(instance, tilesListenersProvider.get());
    injectDetailsTipsLauncher(instance, detailsTipsLauncherProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectAppRaterV2Manager(PelteDorActivity instance,
      AppRaterV2Manager appRaterV2Manager) {
    instance.appRaterV2Manager = appRaterV2Manager;
  }

  public static void injectLeftBehindLauncher(PelteDorActivity instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }

  public static void injectLirLauncher(PelteDorActivity instance, LirLauncher lirLauncher) {
    instance.lirLauncher = lirLauncher;
  }

  public static void injectNodeCache(PelteDorActivity instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectObjectDetailsActivityPresenter(PelteDorActivity instance,
      ObjectDetailsActivityPresenter objectDetailsActivityPresenter) {
    instance.objectDetailsActivityPresenter = objectDetailsActivityPresenter;
  }

  public static void injectReplacementsLauncher(PelteDorActivity instance,
      ReplacementsLauncher replacementsLauncher) {
    instance.replacementsLauncher = replacementsLauncher;
  }

  public static void injectShareLaunchHelper(PelteDorActivity instance,
      ShareLaunchHelper shareLaunchHelper) {
    instance.shareLaunchHelper = shareLaunchHelper;
  }

  public static void injectSupportLauncher(PelteDorActivity instance,
      SupportLauncher supportLauncher) {
    instance.supportLauncher = supportLauncher;
  }

  public static void injectTileLocationRepository(PelteDorActivity instance,
      TileLocationRepository tileLocationRepository) {
    instance.tileLocationRepository = tileLocationRepository;
  }

  /**
   * Keeps the subject reference, so the activity sees values pushed through this same
   * BehaviorSubject, including its latest one on subscribe.
   */
  public static void injectTileSubject(PelteDorActivity instance,
      BehaviorSubject<Tile> tileSubject) {
    instance.tileSubject = tileSubject;
  }

  public static void injectTilesListeners(PelteDorActivity instance,
      TilesListeners tilesListeners) {
    instance.tilesListeners = tilesListeners;
  }

  public static void injectDetailsTipsLauncher(PelteDorActivity instance,
      DetailsTipsLauncher detailsTipsLauncher) {
    instance.detailsTipsLauncher = detailsTipsLauncher;
  }

  /**
   * The handler is stored as given; the looper it posts to is fixed by its supplier.
   */
  public static void injectHandler(PelteDorActivity instance, Handler handler) {
    instance.handler = handler;
  }
}
