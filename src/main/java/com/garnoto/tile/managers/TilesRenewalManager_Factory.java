/*
 * Creates a TilesRenewalManager from a NodeCache, a TileClock and a TilesRenewalObserver.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class TilesRenewalManager_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  /**
   * Named dateProvider but supplies a TileClock, which is passed as the manager's second
   * constructor argument.
   */
  public final Provider<TileClock> dateProvider;

  public final Provider<TilesRenewalObserver> tilesRenewalObserverProvider;

  public TilesRenewalManager_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<TileClock> dateProvider, Provider<TilesRenewalObserver> tilesRenewalObserverProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.dateProvider = dateProvider;
    this.tilesRenewalObserverProvider = tilesRenewalObserverProvider;
  }

  @Override
  public Object get() {
    // Resolves all three providers on every call, node cache first, so each call yields a separate
    // TilesRenewalManager.
    return new TilesRenewalManager(nodeCacheProvider.get(), dateProvider.get(), tilesRenewalObserverProvider.get());
  }
}
