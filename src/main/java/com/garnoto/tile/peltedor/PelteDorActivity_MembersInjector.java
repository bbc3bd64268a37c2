package com.garnoto.tile.peltedor;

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
