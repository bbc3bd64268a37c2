/*
 * Creates a RingTileHelper from a TileRingDelegate, a TileBleClient and an Android Handler.
 */
package com.garnoto.tile.managers;

import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.tiles.TileRingDelegate;

import javax.inject.Provider;

public final class RingTileHelper_Factory implements Provider {
  public final Provider<TileRingDelegate> tileRingDelegateProvider;

  public final Provider<TileBleClient> tileBleClientProvider;

  public final Provider<Handler> handlerProvider;

  public RingTileHelper_Factory(Provider<TileRingDelegate> tileRingDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider, Provider<Handler> handlerProvider) {
    this.tileRingDelegateProvider = tileRingDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    // Each call resolves the ring delegate, the BLE client and the Handler, in that order, and
    // builds a fresh RingTileHelper. The providers themselves decide whether those three objects
    // are shared across calls.
    return new RingTileHelper(tileRingDelegateProvider.get(), tileBleClientProvider.get(), handlerProvider.get());
  }
}
