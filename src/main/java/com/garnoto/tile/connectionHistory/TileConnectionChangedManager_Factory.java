/*
 * Dagger factory whose one shared instance builds a new, independent TileConnectionChangedManager
 * on every get() call, so listeners registered on one manager aren't notified by another.
 */
package com.garnoto.tile.connectionHistory;

import dagger.internal.Factory;

public final class TileConnectionChangedManager_Factory implements Factory<TileConnectionChangedManager> {
  private static final TileConnectionChangedManager_Factory INSTANCE = new TileConnectionChangedManager_Factory();

  @Override
  public TileConnectionChangedManager get() {
    return new TileConnectionChangedManager();
  }

  public static Factory<TileConnectionChangedManager> create() {
    return INSTANCE;
  }
}
