package com.garnoto.tile.smartviews;

import android.os.Handler;

import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.MembersInjector;

/**
 * Dagger injector. injectNodeCache writes nodeCache2, so renaming that field breaks the
 * assignment. Injection runs in setUpViews.
 */
public final class TilesGoogleMapSmartView_MembersInjector implements MembersInjector<TilesGoogleMapSmartView> {
  public static void injectNodeCache(TilesGoogleMapSmartView instance, NodeCache nodeCache) {
    instance.nodeCache2 = nodeCache;
  }

  public static void injectNodeRepository(TilesGoogleMapSmartView instance,
      NodeRepository nodeRepository) {
    instance.nodeRepository = nodeRepository;
  }

  public static void injectTileSchedulers(TilesGoogleMapSmartView instance,
      TileSchedulers tileSchedulers) {
    instance.tileSchedulers = tileSchedulers;
  }

  public static void injectHandler(TilesGoogleMapSmartView instance, Handler handler) {
    instance.handler = handler;
  }
}
