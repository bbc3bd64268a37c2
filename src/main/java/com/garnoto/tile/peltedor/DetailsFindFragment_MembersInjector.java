package com.garnoto.tile.peltedor;

import android.os.Handler;

import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

/**
 * Sets each of DetailsFindFragment's dependencies by direct field assignment. The setters are
 * independent of each other and store null without complaint.
 */
public final class DetailsFindFragment_MembersInjector implements MembersInjector<DetailsFindFragment> {
  public static void injectExecutor(DetailsFindFragment instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectDateProvider(DetailsFindFragment instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectNodeCache(DetailsFindFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectNodeIconHelper(DetailsFindFragment instance,
      NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  /**
   * Typed only as String, so this value is identified by the field name alone; the setter must
   * follow any rename of that field.
   */
  public static void injectString(DetailsFindFragment instance, String string) {
    instance.string = string;
  }

  public static void injectDetailsFindPresenterFactory(DetailsFindFragment instance,
      DetailsFindPresenterFactory detailsFindPresenterFactory) {
    instance.detailsFindPresenterFactory = detailsFindPresenterFactory;
  }

  public static void injectTileSchedulers(DetailsFindFragment instance,
      TileSchedulers tileSchedulers) {
    instance.tileSchedulers = tileSchedulers;
  }

  public static void injectTileSubject(DetailsFindFragment instance,
      BehaviorSubject<Tile> tileSubject) {
    instance.tileSubject = tileSubject;
  }

  public static void injectHandler(DetailsFindFragment instance, Handler handler) {
    instance.handler = handler;
  }
}
