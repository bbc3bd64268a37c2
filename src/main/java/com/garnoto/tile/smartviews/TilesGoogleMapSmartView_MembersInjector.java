/*
 * Fills four fields of a TilesGoogleMapSmartView from providers. injectMembers fetches a
 * NodeCache, a NodeRepository, a TileSchedulers and a Handler, and writes each one through a
 * static inject method. The view's setUpViews asks the app component to inject the view during
 * construction, after view binding.
 */
package com.garnoto.tile.smartviews;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.MembersInjector;

public final class TilesGoogleMapSmartView_MembersInjector implements MembersInjector<TilesGoogleMapSmartView> {
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeRepository> nodeRepositoryProvider;
  private final Provider<TileSchedulers> tileSchedulersProvider;
  private final Provider<Handler> handlerProvider;

  public TilesGoogleMapSmartView_MembersInjector(Provider<NodeCache> nodeCacheProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<Handler> handlerProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<TilesGoogleMapSmartView> create(Provider<NodeCache> nodeCacheProvider, Provider<NodeRepository> nodeRepositoryProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<Handler> handlerProvider) {
    return new TilesGoogleMapSmartView_MembersInjector(nodeCacheProvider, nodeRepositoryProvider, tileSchedulersProvider, handlerProvider);
  }

  @Override
  public void injectMembers(TilesGoogleMapSmartView instance) {
    // Fields are written in this order, so a provider that throws leaves the later fields as they
    // were.
    injectNodeCache(instance, nodeCacheProvider.get());
    injectNodeRepository(instance, nodeRepositoryProvider.get());
    injectTileSchedulers(instance, tileSchedulersProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  /**
   * The NodeCache goes into the field nodeCache2, not into a field named nodeCache.
   */
  public static void injectNodeCache(TilesGoogleMapSmartView instance, NodeCache nodeCache) {
    instance.nodeCache2 = nodeCache;
  }

  public static void injectNodeRepository(TilesGoogleMapSmartView instance,
      NodeRepository nodeRepository) {
    // loadTrustedPlacesInBackground reads nodeRepository and tileSchedulers, so both must be set
    // before it runs.
    instance.nodeRepository = nodeRepository;
  }

  public static void injectTileSchedulers(TilesGoogleMapSmartView instance,
      TileSchedulers tileSchedulers) {
    instance.tileSchedulers = tileSchedulers;
  }

  /**
   * The Handler is supplied like any other dependency; its looper is decided by the provider, not
   * by this class.
   */
  public static void injectHandler(TilesGoogleMapSmartView instance, Handler handler) {
    instance.handler = handler;
  }
}
