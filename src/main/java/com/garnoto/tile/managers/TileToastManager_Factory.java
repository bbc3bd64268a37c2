/*
 * Supplies a new TileToastManager per get() call, built around the Handler resolved from the
 * single stored provider.
 */
package com.garnoto.tile.managers;

import android.os.Handler;

import javax.inject.Provider;

public final class TileToastManager_Factory implements Provider {
  public final Provider<Handler> handlerProvider;

  public TileToastManager_Factory(Provider<Handler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    return new TileToastManager(handlerProvider.get());
  }
}
