/*
 * Builds a new TilesListeners with no dependencies. Because the factory holds no state,
 * InstanceHolder can keep one shared factory.
 */
package com.garnoto.tile.tiles;

import javax.inject.Provider;

public final class TilesListeners_Factory implements Provider {
  @Override
  public Object get() {
    return new TilesListeners();
  }

  public static final class InstanceHolder {
    public static final TilesListeners_Factory INSTANCE = new TilesListeners_Factory();
  }
}
