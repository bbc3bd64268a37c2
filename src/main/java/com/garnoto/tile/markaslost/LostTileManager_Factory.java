/*
 * Builds a LostTileManager from six providers covering a Context, a NodeCache, a TileClock, the
 * TilesApi, TilesListeners and a Handler. The constructor stores them unchanged, and get()
 * resolves all of them on every call, so each call returns a new manager.
 */
package com.garnoto.tile.markaslost;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class LostTileManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  /**
   * Supplies a TileClock despite its name, which becomes the third constructor argument.
   */
  public final Provider<TileClock> dateProvider;

  public final Provider<TilesApi> tilesApiProvider;

  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<Handler> handlerProvider;

  public LostTileManager_Factory(Provider<Context> contextProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<TileClock> dateProvider,
      Provider<TilesApi> tilesApiProvider, Provider<TilesListeners> tilesListenersProvider,
      Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.dateProvider = dateProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the Context provider is queried first and the
    // Handler provider last.
    return new LostTileManager(contextProvider.get(), nodeCacheProvider.get(), dateProvider.get(), tilesApiProvider.get(), tilesListenersProvider.get(), handlerProvider.get());
  }
}
